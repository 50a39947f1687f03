/*
 * A RecyclerView holder that finds child views by id once and caches them, so each bind after the
 * first reuses the same lookups. Its setters cast the cached view to the type they need, load
 * images into it with Glide, or attach click listeners to a child or to the whole row.
 */
package com.selrotix.gzlmanager.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.selrotix.gzlmanager.R;

/**
 * 列表通用的ViewHolder，按id查找并缓存条目里的控件
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. An id absent from the row is cached as null and is looked up again on the
     * next call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public static CommonViewHolder getViewHolder(ViewGroup parent, int layoutId) {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself while the
        // layout params still come from the parent.
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View getItemView() {
        return itemView;
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setImage(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    public void setUrlImage(int id, String url) {
        // The placeholder image shows while the url loads.
        Glide.with(itemView.getContext()).load(url).placeholder(R.mipmap.zhanwei_banner).into((ImageView) getView(id));
    }

    /**
     * 加载为圆形图片（头像）
     */
    public void setCircleImg(int id, String url) {
        final ImageView imageView = (ImageView) getView(id);
        // asBitmap is needed because the custom target receives a Bitmap, which it wraps in a
        // rounded drawable.
        Glide.with(itemView.getContext()).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                // setCircular sets the corner radius to half the shorter side, which draws a
                // circle from the center-cropped bitmap.
                circle.setCircular(true);
                imageView.setImageDrawable(circle);
            }
        });
    }

    public void setViewClick(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setItemClick(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
