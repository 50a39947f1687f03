/*
 * Shows the user's paged list from HttpManager.myStep in a RecyclerView and loads further pages as
 * the user scrolls. initView requests page "1" and installs a scroll listener. The listener calls
 * myStep with the page counter when the last row is fully visible and more data is expected.
 * myStep's callback updates the counter, the isScroll flag, the shared list and the empty-state
 * image, then hands the list to the adapter.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.adapter.MyLandRvAdapter;
import com.selrotix.gzlmanager.bean.HomeInfoListBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class MyLandActivity extends HttpActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.recycler_my_land)
    RecyclerView recyclerMyLand;
    @BindView(R.id.img_null)
    ImageView imgNull;
    private MyLandRvAdapter myLandRvAdapter;
    /**
     * List held by the adapter; it is replaced by the server list for page "1" and appended to for
     * later pages.
     */
    private List<HomeInfoListBean.InfoListBean> infoListBeans = new ArrayList<>();
    /**
     * True while the last response had rows, so more pages may exist; an empty page stops
     * scroll-triggered requests.
     */
    private boolean isScroll = true;
    /**
     * Next page number to request; the first call passes "1" directly, so after a non-empty first
     * page this becomes 2.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_land;
    }

    @Override
    protected void initView() {
        myLandRvAdapter = new MyLandRvAdapter();
        recyclerMyLand.setAdapter(myLandRvAdapter);
        recyclerMyLand.setLayoutManager(new LinearLayoutManager(this));
        myStep(AppUtil.getUserId(this), "1");
        recyclerMyLand.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // With no items both sides are -1, so an empty list also triggers a request unless
                // isScroll is already false.
                if (lastVisibleItemPosition == infoListBeans.size() - 1) {
                    if (isScroll) {
                        // Skips the request whenever AppUtil.isFastDoubleClick(500) returns true.
                        if (AppUtil.isFastDoubleClick(500)) {
                            return;
                        } else {
                            myStep(AppUtil.getUserId(MyLandActivity.this), "" + page);

                        }

                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }


    public void myStep(String userId, final String pages) {
        HttpManager.getInstance().myStep(userId, pages).compose(this.<HomeInfoListBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<HomeInfoListBean>() {
                    @Override
                    public void onNext(HomeInfoListBean homeInfoListBean) {
                        loadingFinished();
                        // Only a non-empty page advances the counter; e.g. pages 1 and 2 returning
                        // rows and page 3 returning none leaves page at 3 and isScroll false.
                        if (homeInfoListBean.getInfoList().size() > 0) {
                            page++;
                            isScroll = true;
                        } else {
                            isScroll = false;
                        }
                        // The request's own page string, not the counter, decides between replace
                        // and append.
                        if (pages.equals("1")) {
                            infoListBeans = homeInfoListBean.getInfoList();
                        } else {
                            infoListBeans.addAll(homeInfoListBean.getInfoList());
                        }
                        // The empty-state image follows the merged list, not the latest page.
                        if (infoListBeans.size() == 0) {
                            imgNull.setVisibility(View.VISIBLE);
                        } else {
                            imgNull.setVisibility(View.GONE);
                        }
                        myLandRvAdapter.setInfoListBeans(infoListBeans);
                    }
                }, this));
    }
}
