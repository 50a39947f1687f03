/*
 * Renders an online consultation thread as chat bubbles, one item_contact row per
 * UserListConsultationBean.ListConsultationBean. setListConsultationBeans replaces the list and
 * redraws; each bind writes the time and then picks a side by message type. Type "0" goes on the
 * right with the signed-in user's photo from AppUtil.getUserInfo. Every other type goes on the
 * left without an avatar.
 */
package com.selrotix.gzlmanager.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.UserListConsultationBean;
import com.selrotix.gzlmanager.utils.AppUtil;
import com.selrotix.gzlmanager.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询详情适配器
 */
public class ContactServiceRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<UserListConsultationBean.ListConsultationBean> listConsultationBeans = new ArrayList<>();

    public void setListConsultationBeans(List<UserListConsultationBean.ListConsultationBean> listConsultationBeans) {
        this.listConsultationBeans = listConsultationBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_contact);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        holder.setText(R.id.item_time, listConsultationBeans.get(position).getCreateDate());
        // Each branch hides the other side's layout, so a recycled row that was right-aligned
        // cannot keep showing its old right bubble when it now holds a left message, and the
        // reverse.
        if (listConsultationBeans.get(position).getType().equals("0")) {
            //右侧
            holder.setText(R.id.tv_right, listConsultationBeans.get(position).getContent());
            // The user info is looked up again on every bind of a right-side row rather than
            // stored in the adapter.
            holder.setCircleImg(R.id.img_item_right, AppUtil.getUserInfo(holder.getItemView().getContext()).getInfoPerson().getPhoto());
            holder.getView(R.id.layout_left).setVisibility(View.GONE);
            holder.getView(R.id.layout_right).setVisibility(View.VISIBLE);
        } else {
            //左侧
            holder.setText(R.id.tv_left, listConsultationBeans.get(position).getContent());
            holder.getView(R.id.layout_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_right).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listConsultationBeans == null ? 0 : listConsultationBeans.size();
    }
}
