/*
 * Stand-in for the pull-to-refresh library, which no registry serves here: the listener of a
 * TwinklingRefreshLayout. Both methods do nothing; subclasses override what they need.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
