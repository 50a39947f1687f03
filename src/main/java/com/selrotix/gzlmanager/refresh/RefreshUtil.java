/*
 * Adapts the refresh layout's callbacks to a two-method listener, so a screen implements only
 * onRefresh and onLoad and needs no reference to the layout.
 */
package com.selrotix.gzlmanager.refresh;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 把刷新控件的下拉刷新、上拉加载交给界面的OnRefreshListener
 */
public class RefreshUtil {
    private final OnRefreshListener listener;

    public RefreshUtil(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Each call returns a new adapter, and every one forwards to the same listener.
     */
    public RefreshListenerAdapter refreshListenerAdapter() {
        return new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                listener.onRefresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                listener.onLoad();
            }
        };
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoad();
    }
}
