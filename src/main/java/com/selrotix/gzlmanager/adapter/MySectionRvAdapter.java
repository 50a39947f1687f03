/*
 * Lists party organization members in item_section rows from setInfoPersonsBeans, which also
 * stores the Activity that later permission handling needs. Each bind shows the name, phone number
 * and party job. A tap on the phone icon passes the row's context, that Activity and the member's
 * phone number to AppUtil.requestPermission.
 */
package com.selrotix.gzlmanager.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.UserPartInfoBean;
import com.selrotix.gzlmanager.utils.AppUtil;
import com.selrotix.gzlmanager.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 党组织信息适配器
 */
public class MySectionRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<UserPartInfoBean.InfoPersonsBean> infoPersonsBeans = new ArrayList<>();
    /**
     * Stored together with the list in setInfoPersonsBeans; before that call the list is empty, so
     * no row exists whose tap could reach AppUtil without it.
     */
    private Activity mActivity;

    public void setInfoPersonsBeans(List<UserPartInfoBean.InfoPersonsBean> infoPersonsBeans, Activity mActivity) {
        this.infoPersonsBeans = infoPersonsBeans;
        this.mActivity = mActivity;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_section);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, final int position) {
        holder.setText(R.id.tv_name, infoPersonsBeans.get(position).getName());
        holder.setText(R.id.tv_phone, infoPersonsBeans.get(position).getPhone());
        // The tv_address view shows the member's party job, not an address.
        holder.setText(R.id.tv_address, infoPersonsBeans.get(position).getInPartyJob());

        holder.setViewClick(R.id.img_item_phone, new View.OnClickListener() {
            // Suppresses the lint warning about a missing call-permission check around this
            // handler.
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                //跳转拨打电话
                AppUtil.requestPermission(holder.getItemView().getContext(), mActivity, infoPersonsBeans.get(position).getPhone());
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoPersonsBeans == null ? 0 : infoPersonsBeans.size();
    }
}
