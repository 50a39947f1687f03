/*
 * Lists announcements from HttpManager.listAnnouncements in a pull-to-refresh RecyclerView, ten at
 * a time by offset. The pull-down and load-more callbacks set the isRefresh flag and call
 * listAnnouncements. They arrive through RefreshUtil's adapter, which is set on the
 * TwinklingRefreshLayout. The response callback replaces or extends the shared list, ends the
 * matching layout animation, toggles the empty-state image and then calls updateMessageState.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.adapter.NoticeRvAdapter;
import com.selrotix.gzlmanager.bean.ListAnnouncementsBean;
import com.selrotix.gzlmanager.bean.UpdateMessageStateBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.refresh.LoadBottomView;
import com.selrotix.gzlmanager.refresh.RefreshHeadView;
import com.selrotix.gzlmanager.refresh.RefreshUtil;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.recycler_notice)
    RecyclerView recyclerNotice;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.img_null)
    ImageView imgNull;
    private NoticeRvAdapter noticeRvAdapter;
    /**
     * Chooses between replace-and-finishRefreshing and append-and-finishLoadmore. It starts true,
     * so the first load from initView replaces. It is read when a response arrives, not stored per
     * request.
     */
    private boolean isRefresh=true;
    /**
     * Current rows; its size is the start offset for the next load-more.
     */
    private List<ListAnnouncementsBean.DeptCountsBean> deptListBeans = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        noticeRvAdapter = new NoticeRvAdapter();
        recyclerNotice.setLayoutManager(new LinearLayoutManager(this));
        recyclerNotice.setAdapter(noticeRvAdapter);
        refresh.setBottomView(new LoadBottomView(this));
        refresh.setHeaderView(new RefreshHeadView(this));
        // RefreshUtil takes this activity as its OnRefreshListener, and the adapter it returns
        // becomes the layout's listener.
        refresh.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());
        listAnnouncements(AppUtil.getUserId(this), "0","10");

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Restarts from offset "0" with limit "10"; the loaded rows are dropped once the response
        // replaces the list.
        listAnnouncements(AppUtil.getUserId(this),"0","10");
    }

    @Override
    public void onLoad() {
        isRefresh = false;
        // The offset is the number of rows already loaded; e.g. with 20 rows loaded it requests
        // start "20" and limit "10".
        listAnnouncements(AppUtil.getUserId(this), deptListBeans.size()+"","10");
    }

    public void listAnnouncements(String userId, String start, String limit) {
        HttpManager.getInstance().listAnnouncements(userId, start, limit).compose(this.<ListAnnouncementsBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ListAnnouncementsBean>() {
                    @Override
                    public void onNext(ListAnnouncementsBean listAnnouncementsBean) {
                        loadingFinished();
                        if (isRefresh) {
                            deptListBeans = listAnnouncementsBean.getDeptCounts();
                            refresh.finishRefreshing();
                        } else {
                            deptListBeans.addAll(listAnnouncementsBean.getDeptCounts());
                            refresh.finishLoadmore();
                        }
                        noticeRvAdapter.setDeptListBeans(deptListBeans);
                        if (deptListBeans.size() == 0) {
                            imgNull.setVisibility(View.VISIBLE);
                        } else {
                            imgNull.setVisibility(View.GONE);
                        }
                        // Runs after every successful page, whether refresh or load-more, with
                        // type "0".
                        updateMessageState(AppUtil.getUserId(NoticeActivity.this),"0");

                    }
                }, this));
    }
    /**
     * Its response only clears the loading state; the returned bean is not read.
     */
    public void updateMessageState(String userId, String type) {
        HttpManager.getInstance().updateMessageState(userId, type).compose(this.<UpdateMessageStateBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UpdateMessageStateBean>() {
                    @Override
                    public void onNext(UpdateMessageStateBean updateMessageStateBean) {
                        loadingFinished();

                    }
                }, this));
    }
}
