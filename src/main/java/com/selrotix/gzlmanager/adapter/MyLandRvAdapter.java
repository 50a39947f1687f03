/*
 * Lists the articles the user has liked, using the same item_home row and binding as the home page
 * list, one row per HomeInfoListBean.InfoListBean from setInfoListBeans. That setter replaces the
 * list and redraws all rows. Each bind fills the text fields and cover image and chooses a badge
 * by category. It wires a tap that opens ArticleDesActivity with the category, the article id and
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
 * 我的 - 我的点赞
 */
public class MyLandRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Begins empty so the RecyclerView can render before setInfoListBeans is called.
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
        // "0" maps to the life badge and "2" to the video badge; every other category value, known
        // or not, shows the study badge. Setting the image in each branch clears whatever a
        // recycled row showed before.
        if (infoListBeans.get(position).getBelongClass().equals("0")) {
            holder.setImage(R.id.img_item_home_style, R.mipmap.item_life);
        } else if (infoListBeans.get(position).getBelongClass().equals("2")) {
            holder.setImage(R.id.img_item_home_style, R.mipmap.item_video);
        } else {
            holder.setImage(R.id.img_item_home_style, R.mipmap.item_study);
        }
        // The category is sent as the "type" extra, so the detail screen gets the same code that
        // chose the badge above.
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
        // Guards against a null list being handed to setInfoListBeans.
        return infoListBeans == null ? 0 : infoListBeans.size();
    }
}
