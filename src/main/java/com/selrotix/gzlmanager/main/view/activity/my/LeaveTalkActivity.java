/*
 * Lists the user's leave messages in pages of 10, with pull-to-refresh and load-more, and opens
 * AddLeaveTalkActivity to write a new one. onResume reloads the first page each time the screen
 * becomes visible, so a message added on the other screen appears on return. isRefresh, set just
 * before each request, tells leaveMessageLists' callback whether to replace or extend listBeans.
 * The placeholder image is shown when the merged list is empty.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.adapter.LeaveTalkRvAdapter;
import com.selrotix.gzlmanager.bean.LeaveMessageListsBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.refresh.LoadBottomView;
import com.selrotix.gzlmanager.refresh.RefreshHeadView;
import com.selrotix.gzlmanager.refresh.RefreshUtil;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveTalkActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_leave_talk)
    TextView tvLeaveTalk;
    @BindView(R.id.recycler_leave_talk)
    RecyclerView recyclerLeaveTalk;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.img_null)
    ImageView imgNull;

    private LeaveTalkRvAdapter leaveTalkRvAdapter;
    /**
     * Replaced by the response's list on refresh and extended on load-more. Its size is the start
     * offset of the next page.
     */
    private List<LeaveMessageListsBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Defaults to false but is set before every request, in onResume, onRefresh or onLoad.
     */
    private boolean isRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_talk;
    }

    @Override
    protected void initView() {
        leaveTalkRvAdapter = new LeaveTalkRvAdapter();
        recyclerLeaveTalk.setLayoutManager(new LinearLayoutManager(this));
        recyclerLeaveTalk.setAdapter(leaveTalkRvAdapter);
        refresh.setBottomView(new LoadBottomView(this));
        refresh.setHeaderView(new RefreshHeadView(this));
        // RefreshUtil routes the layout's pull-down and pull-up gestures to onRefresh and onLoad.
        refresh.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, e.g. after AddLeaveTalkActivity finishes, so the
        // list is reloaded from offset "0".
        isRefresh=true;
        // 留言列表
        leaveMessageLists(AppUtil.getUserId(this), "0", "10");
    }

    @OnClick({R.id.img_back, R.id.tv_leave_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_leave_talk:
                // The list is not updated here; it is reloaded by onResume when this screen
                // returns.
                startActivity(new Intent(this, AddLeaveTalkActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        leaveMessageLists(AppUtil.getUserId(this), "0", "10");
    }

    @Override
    public void onLoad() {
        isRefresh = false;
        // Offset is the count already held, e.g. 10 rows gives start "10" for the next 10.
        leaveMessageLists(AppUtil.getUserId(this), listBeans.size() + "", "10");
    }

    // 留言列表
    public void leaveMessageLists(String userId, String start, String count) {
        HttpManager.getInstance()
                .leaveMessageLists(userId, start, count)
                .compose(this.<LeaveMessageListsBean>bindRecycler())
                .subscribe(new BaseSubscriber<LeaveMessageListsBean>(new HttpOnNextListener<LeaveMessageListsBean>() {
                    @Override
                    public void onNext(LeaveMessageListsBean leaveMessageListsBean) {
                        loadingFinished();

                        // A refresh swaps in the new list and closes the header; a load appends
                        // and closes the footer.
                        if (isRefresh) {
                            listBeans = leaveMessageListsBean.getList();
                            refresh.finishRefreshing();
                        } else {
                            listBeans.addAll(leaveMessageListsBean.getList());
                            refresh.finishLoadmore();
                        }
                        // The adapter always receives the merged list, so both branches end with
                        // the same data shown.
                        leaveTalkRvAdapter.setListBeans(listBeans);
                        if (listBeans.size() == 0) {
                            imgNull.setVisibility(View.VISIBLE);
                        } else {
                            imgNull.setVisibility(View.GONE);
                        }
                    }

                }, this));

    }
}
