/*
 * Shows the video section. When the view is set up, it requests the article classes of belongClass
 * "2". Once they arrive, it creates one VideoTabFragment per class and lays them out as tabs in
 * mainLayout. The search icon opens SearchActivity with a video search label as its type extra.
 * The flow mirrors the study section and differs in the class group, the tab fragment type and the
 * value given to TabLayoutUtil.
 */
package com.selrotix.gzlmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.ArticleClassBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.main.view.activity.homepage.SearchActivity;
import com.selrotix.gzlmanager.utils.AppUtil;
import com.selrotix.gzlmanager.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends HttpFragment {


    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    /**
     * Filled in class order by the response handler, so titles and fragments stay index-aligned.
     */
    private List<String> titles;
    private List<Fragment> fragments;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        // New lists on each initView keep a recreated view from adding tabs to the old ones.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Same request as the study tab except for belongClass "2"; total "0", count "10".
        articleClass(AppUtil.getUserId(getActivity()), "2", "0", "10");
    }

    @OnClick(R.id.img_search)
    public void onViewClicked() {
        getActivity().startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", "搜索视频课堂"));
    }

    public void articleClass(String userId, String belongClass, String total, String count) {
        HttpManager.getInstance()
                .articleClass(userId, belongClass, total, count)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ArticleClassBean>() {
                    @Override
                    public void onNext(ArticleClassBean articleClassBean) {
                        // loadingFinished runs before the lists are built, so the loading state
                        // ends even when the class list is empty.
                        loadingFinished();
                        for (int i = 0; i < articleClassBean.getClassList().size(); i++) {
                            titles.add(articleClassBean.getClassList().get(i).getName());
                        }

                        // Each tab gets its index, status and class id; VideoTabFragment reads all
                        // three but sends only id and status with its requests.
                        for (int i = 0; i < articleClassBean.getClassList().size(); i++) {
                            VideoTabFragment fragment = new VideoTabFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", i);
                            bundle.putString("status", articleClassBean.getClassList().get(i).getStatus());
                            bundle.putString("id", articleClassBean.getClassList().get(i).getId());
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }

                        // Built with TabLayoutUtil and 2. An empty class list passes empty
                        // lists.
                        new TabLayoutUtil(getFragmentManager(),
                                mainLayout,
                                fragments,
                                titles, 2);
                    }
                }, this));
    }
}
