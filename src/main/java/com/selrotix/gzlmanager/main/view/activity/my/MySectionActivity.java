/*
 * Loads all of the user's entries in one HttpManager.userPartInfo call, then reveals them in the
 * RecyclerView ten at a time. The callback stores the full list and copies the first ten into a
 * second, visible list that is passed to the adapter. The scroll listener is registered before the
 * request. Each time the last visible row is reached, it appends up to ten more from the full
 * list, until both lists are the same size.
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
import com.selrotix.gzlmanager.adapter.MySectionRvAdapter;
import com.selrotix.gzlmanager.bean.UserPartInfoBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class MySectionActivity extends HttpActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.recycler_section)
    RecyclerView recyclerSection;
    @BindView(R.id.img_null)
    ImageView imgNull;
    private MySectionRvAdapter mySectionRvAdapter;
    /**
     * Full server list; the response replaces it.
     */
    private List<UserPartInfoBean.InfoPersonsBean> infoPersonsBeans = new ArrayList<>();
    /**
     * Prefix of infoPersonsBeans currently given to the adapter; it only grows.
     */
    private List<UserPartInfoBean.InfoPersonsBean> infoPersonsBeansLook = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_section;
    }

    @Override
    protected void initView() {
        mySectionRvAdapter = new MySectionRvAdapter();
        recyclerSection.setLayoutManager(new LinearLayoutManager(this));
        recyclerSection.setAdapter(mySectionRvAdapter);
        recyclerSection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // New items are gathered here first because the loop bound reads
                // infoPersonsBeansLook.size(), which would move if items were added to that list
                // inside the loop.
                List<UserPartInfoBean.InfoPersonsBean> infoPersonsBeanList = new ArrayList<>();

                if (lastVisibleItemPosition == infoPersonsBeansLook.size() - 1) {
                    // At the bottom: reveal up to 10 more of the already loaded items, if any remain hidden
                    if (infoPersonsBeansLook.size() != infoPersonsBeans.size()) {
                        // Takes the smaller of 10 and the hidden count; e.g. with 25 loaded and 10
                        // shown it gives 10, then with 20 shown it gives 5.
                        int add = infoPersonsBeans.size() - infoPersonsBeansLook.size() > 10 ? 10 : (infoPersonsBeans.size() - infoPersonsBeansLook.size());
                        // Copies indices from the current visible size up to visible size plus
                        // add, keeping the visible list a prefix of the full list.
                        for (int i = infoPersonsBeansLook.size(); i < add + infoPersonsBeansLook.size(); i++) {
                            infoPersonsBeanList.add(infoPersonsBeans.get(i));
                        }
                        infoPersonsBeansLook.addAll(infoPersonsBeanList);
                        mySectionRvAdapter.setInfoPersonsBeans(infoPersonsBeansLook, MySectionActivity.this);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        userPartInfo(AppUtil.getUserId(this));
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }


    public void userPartInfo(String userId) {
        HttpManager.getInstance().userPartInfo(userId).compose(this.<UserPartInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserPartInfoBean>() {
                    @Override
                    public void onNext(UserPartInfoBean userPartInfoBean) {
                        loadingFinished();
                        infoPersonsBeans = userPartInfoBean.getInfoPersons();
                        // Shows at most the first ten; a response of 4 shows all 4, and the scroll
                        // listener then finds both lists equal and adds nothing.
                        for (int i = 0; i < (infoPersonsBeans.size()>10?10:infoPersonsBeans.size()); i++) {
                            infoPersonsBeansLook.add(infoPersonsBeans.get(i));
                        }
                        mySectionRvAdapter.setInfoPersonsBeans(infoPersonsBeansLook, MySectionActivity.this);
                        // The empty-state image follows the full server list rather than the
                        // visible one.
                        if (infoPersonsBeans.size() == 0) {
                            imgNull.setVisibility(View.VISIBLE);
                        } else {
                            imgNull.setVisibility(View.GONE);
                        }
                    }
                }, this));
    }
}
