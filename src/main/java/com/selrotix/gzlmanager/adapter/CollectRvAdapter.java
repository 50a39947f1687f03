/*
 * Fills a RecyclerView with collected articles, one item_collect row per
 * PartyListBean.InfoListBean. The owner hands in the list and a type string through setListBeans,
 * which replaces the list and redraws every row. Each bind copies the image, title, organization,
 * date and view count into the row, then wires a tap that opens ArticleDesActivity. The type from
 * setListBeans is the same for every row, while the id and link come from the tapped item.
 */
package com.selrotix.gzlmanager.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.PartyListBean;
import com.selrotix.gzlmanager.main.view.activity.homepage.ArticleDesActivity;
import com.selrotix.gzlmanager.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏适配器
 */
public class CollectRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<PartyListBean.InfoListBean> listBeans = new ArrayList<>();
    /**
     * Sent as the "type" extra for every row's tap; it is set only through setListBeans, so it
     * stays null until that call.
     */
    private String types;

    /**
     * Stores the caller's list reference itself, so later edits to that list show up after the
     * next redraw.
     */
    public void setListBeans(List<PartyListBean.InfoListBean> listBeans, String types) {
        this.listBeans = listBeans;
        this.types = types;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_collect);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, final int position) {
        holder.setUrlImage(R.id.img_item_home_head, listBeans.get(position).getImg());
        holder.setText(R.id.tv_item_home_title, listBeans.get(position).getTitle());
        holder.setText(R.id.tv_item_home_body, listBeans.get(position).getOrganizeName());
        holder.setText(R.id.tv_item_home_time, listBeans.get(position).getCreateDate());
        holder.setText(R.id.tv_item_home_look, listBeans.get(position).getSearchTimes());
        holder.setViewClick(R.id.main_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到详情
                holder.getItemView().getContext().startActivity(new Intent(holder.getItemView().getContext(), ArticleDesActivity.class)
                        .putExtra("type",types)
                        .putExtra("infoId",listBeans.get(position).getId())
                        .putExtra("link",listBeans.get(position).getLink()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setListBeans shows zero rows here instead of throwing.
        return listBeans == null ? 0 : listBeans.size();
    }
}
