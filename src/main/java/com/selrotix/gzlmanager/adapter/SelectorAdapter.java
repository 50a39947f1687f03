/*
 * Supplies banner pages to a ViewPager as an endless carousel: getCount reports Integer.MAX_VALUE
 * and instantiateItem maps each pager position onto the banner list with position modulo list
 * size. setData swaps in the list and tells the pager to refresh. Until setData is called, or
 * while the list is empty, pages are inflated blank. Tapping a banner image opens
 * ArticleDesActivity with that banner's class and id and an empty link.
 */
package com.selrotix.gzlmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.HomeBannerBean;
import com.selrotix.gzlmanager.main.view.activity.homepage.ArticleDesActivity;

import java.util.List;

public class SelectorAdapter extends PagerAdapter {
    Context mContext;
    private int mChildCount = 0;
    private List<HomeBannerBean.BannerListBean> bannerListBeans;

    //定义构造函数，获取上下文
    public SelectorAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<HomeBannerBean.BannerListBean> bannerListBeans) {
        this.bannerListBeans = bannerListBeans;
        notifyDataSetChanged();
    }

    // 无限循环轮播
    @Override
    public int getCount() {
        // The pager never reaches an end, so positions wrap onto the list; with 3 banners,
        // position 7 shows banner 7 % 3 = 1.
        return Integer.MAX_VALUE;
    }

    //添加一个类对象
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        //实例化切换的每一个布局  对应pager里面的item
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
        // Without this guard the modulo below would divide by zero on an empty list; the blank
        // page is still added so the pager gets a view back for this position.
        if (bannerListBeans == null || bannerListBeans.size() == 0) {
            container.addView(view);
            return view;
        }
        //获得每一个item中的控件对象
        ImageView imageview = view.findViewById(R.id.item_banner_img);
        TextView textView = view.findViewById(R.id.tv_banner_text);
        textView.setText(bannerListBeans.get(position % bannerListBeans.size()).getTitle());

        Glide.with(mContext)
                .load(bannerListBeans.get(position % bannerListBeans.size()).getImg())
                .placeholder(R.mipmap.zhanwei_banner)
                .into(imageview);
        // The listener reads bannerListBeans at click time, so a later setData changes which
        // banner the captured position resolves to.
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ArticleDesActivity.class)
                        .putExtra("type", bannerListBeans.get(position % bannerListBeans.size()).getBelongClass())
                        .putExtra("infoId", bannerListBeans.get(position % bannerListBeans.size()).getInfoId())
                        .putExtra("link", "")
                );
            }
        });
        container.addView(view);
        return view;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    //移除来一个界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
