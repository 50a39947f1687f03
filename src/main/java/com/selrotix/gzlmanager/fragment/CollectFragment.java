/*
 * Shows one of three collection lists, chosen by the "type" argument, in a RecyclerView and pages
 * through it from the server. initView picks the category code and adapter, requests page "1", and
 * attaches a scroll listener that asks for the next page whenever the last row is fully visible.
 * Each response either replaces the list (page "1") or appends to it, advances the page counter
 * only when rows arrived, toggles the empty-state image and hands the list to whichever adapter
 * was created.
 */
package com.selrotix.gzlmanager.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.adapter.CollectRvAdapter;
import com.selrotix.gzlmanager.adapter.VideoRvAdapter;
import com.selrotix.gzlmanager.bean.PartyListBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <描述> 我的收藏
 */
public class CollectFragment extends HttpFragment {

    @BindView(R.id.recycler_collect)
    RecyclerView recyclerCollect;
    private CollectRvAdapter collectRvAdapter;
    private VideoRvAdapter videoRvAdapter;
    private List<PartyListBean.InfoListBean> infoListBeans = new ArrayList<>();
    @BindView(R.id.img_null)
    ImageView imgNull;
    private int type;
    /**
     * Next page to request; it grows by one per non-empty response, so an empty reply leaves it
     * unchanged.
     */
    private int page = 1;
    /**
     * Gates scroll-triggered loads; once a page comes back empty it turns false and scrolling
     * sends no more requests.
     */
    private boolean isScroll = true;
    private String belongClass;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initView() {
        // A missing "type" key reads as 0 from the Bundle and falls to the "0" branch;
        // getArguments() itself must be non-null.
        type = getArguments().getInt("type");
        if (type == 2) {
            belongClass = "2";
            initVideoAdapter();
        } else if (type == 1) {
            belongClass = "1";
            initCollectAdapter();
        } else {
            belongClass = "0";
            initCollectAdapter();
        }

        // Runs after an adapter exists because onNext calls setListBeans on the one matching
        // belongClass; page "1" makes the reply replace the list.
        myCollect(AppUtil.getUserId(getActivity()), belongClass, "1");

        // 条目滑动到底加载更多
        recyclerCollect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleLastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // With no rows, findLastCompletelyVisibleItemPosition returns
                // RecyclerView.NO_POSITION (-1), which equals size() - 1 = -1, so an empty list
                // can trigger a load too.
                if (visibleLastPosition == infoListBeans.size() - 1) {
                    if (isScroll) {
                        if (AppUtil.isFastDoubleClick(500)) {
                            return;
                        }
                        // Example: page 1 returned 10 rows, so page is 2; fully showing row 9
                        // requests "2", and if that reply is empty isScroll turns false and row 9
                        // stops triggering loads.
                        myCollect(AppUtil.getUserId(getActivity()), belongClass, page + "");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    // 视频的RecyclerView的初始化使用
    public void initVideoAdapter() {
        videoRvAdapter = new VideoRvAdapter();
        recyclerCollect.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerCollect.setAdapter(videoRvAdapter);
    }

    public void initCollectAdapter() {
        collectRvAdapter = new CollectRvAdapter();
        recyclerCollect.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerCollect.setAdapter(collectRvAdapter);
    }

    //我的收藏列表查询
    public void myCollect(String userId, final String belongClass, final String pages) {
        HttpManager.getInstance().myCollect(userId, belongClass, pages)
                .compose(this.<PartyListBean>bindRecycler())
                .subscribe(new BaseSubscriber<PartyListBean>(new HttpOnNextListener<PartyListBean>() {
                    @Override
                    public void onNext(PartyListBean bean) {
                        loadingFinished();
                        if (bean.getInfoList().size() > 0) {
                            page++;
                            isScroll = true;
                        } else {
                            isScroll = false;
                        }
                        if (pages.equals("1")) {
                            infoListBeans = bean.getInfoList();
                        } else {
                            infoListBeans.addAll(bean.getInfoList());
                        }
                        if (infoListBeans.size() == 0) {
                            imgNull.setVisibility(View.VISIBLE);
                        } else {
                            imgNull.setVisibility(View.GONE);
                        }
                        // Must match the branch taken in initView: only "2" created
                        // videoRvAdapter, and the other codes created collectRvAdapter, which also
                        // receives the code.
                        if (belongClass.equals("2")) {
                            videoRvAdapter.setListBeans(infoListBeans);
                        } else {
                            collectRvAdapter.setListBeans(infoListBeans, belongClass);
                        }
                    }
                }, CollectFragment.this));
    }
}
