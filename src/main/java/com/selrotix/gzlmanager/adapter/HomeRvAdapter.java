/*
 * Lists home page articles in item_home rows, one per HomeInfoListBean.InfoListBean given to
 * setInfoListBeans, which replaces the list and redraws. Each bind fills the title, organization,
 * date, view count and cover image. It picks a badge icon from the article's category and sets a
 * tap that opens ArticleDesActivity. The tap passes that category as the type, the article id, and
 * an empty link.
 */
package com.selrotix.gzlmanager.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.HomeInfoListBean;
import com.selrotix.gzlmanager.main.view.activity.homepage.ArticleDesActivity;
import com.selrotix.gzlmanager.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Starts as an empty list so getItemCount and binding work before any data arrives.
     */
    private List<HomeInfoListBean.InfoListBean> infoListBeans = new ArrayList<>();

    public void setInfoListBeans(List<HomeInfoListBean.InfoListBean> infoListBeans) {
        this.infoListBeans = infoListBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_home);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, final int position) {
        holder.setText(R.id.tv_item_home_title, infoListBeans.get(position).getTitle());
        holder.setText(R.id.tv_item_home_body, infoListBeans.get(position).getOrganizeName());
        holder.setText(R.id.tv_item_home_time, infoListBeans.get(position).getCreateDate());
        holder.setText(R.id.tv_item_home_look, infoListBeans.get(position).getSearchTimes());
        holder.setUrlImage(R.id.img_item_home_head, infoListBeans.get(position).getImg());
        // Category "0" gets the life badge and "2" gets the video badge. Every other value,
        // including "1" or an unknown code, falls through to the study badge. Each branch sets the
        // image, so a recycled row never keeps an old badge.
        if (infoListBeans.get(position).getBelongClass().equals("0")) {
            holder.setImage(R.id.img_item_home_style, R.mipmap.item_life);
        } else if (infoListBeans.get(position).getBelongClass().equals("2")) {
            holder.setImage(R.id.img_item_home_style, R.mipmap.item_video);
        } else {
            holder.setImage(R.id.img_item_home_style, R.mipmap.item_study);
        }
        holder.setViewClick(R.id.main_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到详情
                holder.getItemView().getContext().startActivity(new Intent(holder.getItemView().getContext(), ArticleDesActivity.class)
                        .putExtra("type",infoListBeans.get(position).getBelongClass())
                        .putExtra("infoId",infoListBeans.get(position).getId())
                        .putExtra("link",""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setInfoListBeans yields an empty view rather than an exception.
        return infoListBeans == null ? 0 : infoListBeans.size();
    }
}
