/*
 * Binds a list of party info items into a RecyclerView, one item_video row each, filling image,
 * title, organization name, creation date and view count through CommonViewHolder. setListBeans
 * replaces the list and refreshes every row. Tapping a row's main layout opens ArticleDesActivity
 * with type "2" plus that item's id and link.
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

public class VideoRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before data arrives; setListBeans may also store null,
     * which getItemCount treats as zero rows.
     */
    private List<PartyListBean.InfoListBean> listBeans = new ArrayList<>();

    public void setListBeans(List<PartyListBean.InfoListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_video);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        holder.setUrlImage(R.id.img_item_home_head,listBeans.get(position).getImg());
        holder.setText(R.id.tv_item_title,listBeans.get(position).getTitle());
        holder.setText(R.id.tv_item_home_body,listBeans.get(position).getOrganizeName());
        holder.setText(R.id.tv_item_home_time,listBeans.get(position).getCreateDate());
        holder.setText(R.id.tv_item_home_look,listBeans.get(position).getSearchTimes());
        // The click reads listBeans at the bound position only when tapped, and starts the
        // activity from the row view's own context.
        holder.setViewClick(R.id.main_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getItemView().getContext().startActivity(new Intent(holder.getItemView().getContext(), ArticleDesActivity.class)
                        .putExtra("type", "2")
                        .putExtra("infoId", listBeans.get(position).getId())
                        .putExtra("link", listBeans.get(position).getLink()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans == null? 0:listBeans.size();
    }
}
