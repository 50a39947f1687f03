/*
 * Lists the user's payment records in item_payment_record rows from setPayInfosBeans, which
 * replaces the list and redraws. Each bind shows a header only on the first row, the period as the
 * start and end dates joined by a hyphen, the amount with 元 appended, and the department. Tapping
 * the row opens PaymentRecordDesActivity with only that record's id.
 */
package com.selrotix.gzlmanager.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.UserPayInfoBean;
import com.selrotix.gzlmanager.main.view.activity.my.PaymentRecordDesActivity;
import com.selrotix.gzlmanager.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 缴费记录
 */
public class PaymentRecordRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Package-private, unlike the list fields in the other adapters, so classes in this package
     * can read it directly.
     */
    List<UserPayInfoBean.PayInfosBean> payInfosBeans = new ArrayList<>();

    public void setPayInfosBeans(List<UserPayInfoBean.PayInfosBean> payInfosBeans) {
        this.payInfosBeans = payInfosBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_payment_record);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, final int position) {
        //设置隐藏、显示的对象
        if (position == 0) {
            // Row 0 alone shows the header; the else branch resets it on recycled rows.
            holder.getView(R.id.item_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.item_tv).setVisibility(View.GONE);
        }
        // A start of A and an end of B display as "A-B", with no spaces added around the hyphen.
        holder.setText(R.id.item_payment_time, payInfosBeans.get(position).getPayDate()+"-"+payInfosBeans.get(position).getPayEndDate());
        // The amount is joined as-is with no formatting, so a money value of 50 shows as "50元".
        holder.setText(R.id.item_payment_money, payInfosBeans.get(position).getMoney() + "元");
        holder.setText(R.id.item_payment_body, payInfosBeans.get(position).getDeptName());
        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转缴费记录 - 详情
                holder.getItemView().getContext().startActivity(new Intent(holder.getItemView().getContext(), PaymentRecordDesActivity.class)
                        .putExtra("id",payInfosBeans.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero when setPayInfosBeans was given null.
        return payInfosBeans == null ? 0 : payInfosBeans.size();
    }
}
