/*
 * Shows article comments in item_comment rows, one per ArticleDetailBean.CommentListBean given to
 * setCommentListBeans, which replaces the list and redraws all rows. Each bind sets the round
 * avatar, name, date and comment text. It then shows or hides a reply block depending on the
 * comment's status.
 */
package com.selrotix.gzlmanager.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.ArticleDetailBean;
import com.selrotix.gzlmanager.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表适配器
 */
public class CommentRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<ArticleDetailBean.CommentListBean> commentListBeans = new ArrayList<>();

    public void setCommentListBeans(List<ArticleDetailBean.CommentListBean> commentListBeans) {
        this.commentListBeans = commentListBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_comment);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        holder.setCircleImg(R.id.img_icon, commentListBeans.get(position).getPhoto());
        holder.setText(R.id.tv_name, commentListBeans.get(position).getName());
        holder.setText(R.id.tv_time, commentListBeans.get(position).getLateDate());
        holder.setText(R.id.tv_body, commentListBeans.get(position).getComment());


        // The reply text is set on every bind, even when the block is about to be hidden, so a
        // recycled row never keeps another comment's reply.
        holder.setText(R.id.tv_author, commentListBeans.get(position).getApply());
        // Status "1" shows both the reply container and its text; any other value hides them with
        // GONE so they take no space. Both branches set visibility, which recycled rows need.
        if (commentListBeans.get(position).getStatus().equals("1")) {
            holder.getView(R.id.layout_author).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_author).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.layout_author).setVisibility(View.GONE);
            holder.getView(R.id.tv_author).setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return commentListBeans == null ? 0 : commentListBeans.size();
    }
}
