/*
 * Lists the user's feedback messages in item_leave_talk rows from the list given to setListBeans,
 * which replaces the list and redraws. Each bind marks the first row with a header view, fills the
 * date and message, and labels the status as replied or pending with a matching text color. The
 * whole row opens LeaveDesActivity. The tap passes the entire list plus the tapped position, so
 * the detail screen receives every message, not just one.
 */
package com.selrotix.gzlmanager.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.LeaveMessageListsBean;
import com.selrotix.gzlmanager.main.view.activity.my.LeaveDesActivity;
import com.selrotix.gzlmanager.utils.CommonViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 留言反馈
 */
public class LeaveTalkRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<LeaveMessageListsBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Points at the status TextView of the row bound most recently; onBindViewHolder looks it up
     * again before each use.
     */
    private TextView tvStyle;

    public void setListBeans(List<LeaveMessageListsBean.ListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_leave_talk);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, final int position) {
        tvStyle = holder.getItemView().findViewById(R.id.tv_style);
        // Only position 0 shows tv_first; the else branch hides it again for recycled rows.
        if (position == 0) {
            //第一条
            holder.getView(R.id.tv_first).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_first).setVisibility(View.GONE);
        }
        holder.setText(R.id.item_time, listBeans.get(position).getCreateDate());
        holder.setText(R.id.item_body, listBeans.get(position).getMessage());
        // Status must equal the exact text "已反馈" to get that label and its color; any other string
        // shows "待反馈" in gray.
        if (listBeans.get(position).getStatus().equals("已反馈")) {
            holder.setText(R.id.tv_style, "已反馈");
            tvStyle.setTextColor(Color.parseColor("#2c25bd"));
        } else {
            holder.setText(R.id.tv_style, "待反馈");
            tvStyle.setTextColor(Color.parseColor("#888888"));
        }

        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转详情界面
                holder.getItemView().getContext().startActivity(new Intent(holder.getItemView().getContext(), LeaveDesActivity.class)
                        .putExtra("list", (Serializable) listBeans)
                        .putExtra("position", position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }
}
