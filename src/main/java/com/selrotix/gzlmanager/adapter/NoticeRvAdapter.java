/*
 * Lists notices in item_notice rows from setDeptListBeans, which replaces the list and redraws.
 * Each bind shows a header only on the first row. It sets a tap on layout_main that opens
 * NoticeDesActivity with the whole list and the tapped position. It then fills the title,
 * department name, date and content.
 */
package com.selrotix.gzlmanager.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.ListAnnouncementsBean;
import com.selrotix.gzlmanager.main.view.activity.my.NoticeDesActivity;
import com.selrotix.gzlmanager.utils.CommonViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 通知公告
 */
public class NoticeRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<ListAnnouncementsBean.DeptCountsBean> deptListBeans = new ArrayList<>();

    public void setDeptListBeans(List<ListAnnouncementsBean.DeptCountsBean> deptListBeans) {
        this.deptListBeans = deptListBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_notice);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, final int position) {
        //设置隐藏、显示
        if (position == 0){
            // The header appears only for row 0; the else branch hides it again because a recycled
            // row may have been row 0 before.
            holder.getView(R.id.item_tv).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.item_tv).setVisibility(View.GONE);
        }
        // The whole list goes into the intent through a Serializable cast, which succeeds only if
        // the list's runtime class is serializable. The position lets the detail screen start at
        // the tapped notice.
        holder.setViewClick(R.id.layout_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转 - 通知公告详情
                holder.getItemView().getContext().startActivity(new Intent(holder.getItemView().getContext(), NoticeDesActivity.class)
                        .putExtra("list", (Serializable) deptListBeans)
                        .putExtra("position", position));
            }
        });

        holder.setText(R.id.item_notice_title, deptListBeans.get(position).getTitle());
        holder.setText(R.id.item_notice_small_title, deptListBeans.get(position).getDeptName());
        holder.setText(R.id.item_notice_time, deptListBeans.get(position).getCreateDate());
        holder.setText(R.id.item_notice_body, deptListBeans.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing instead of failing.
        return deptListBeans == null ? 0 : deptListBeans.size();
    }
}
