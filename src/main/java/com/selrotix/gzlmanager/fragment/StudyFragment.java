/*
 * Shows the study section. When the view is set up, it requests the list of article classes from
 * the server. When that list arrives, it builds one StudyTabFragment per class and hands the
 * titles and fragments to TabLayoutUtil to lay out inside mainLayout. The search icon opens
 * SearchActivity with a study search label as its type extra, and network results are tied to the
 * fragment through bindRecycler before BaseSubscriber delivers them.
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

public class StudyFragment extends HttpFragment {


    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    /**
     * Titles and fragments are filled in the same class order, so index i in one matches index i
     * in the other.
     */
    private List<String> titles;
    private List<Fragment> fragments;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initView() {
        // Fresh lists on each initView keep a recreated view from appending to the previous tabs.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // All arguments are strings: belongClass "1", total "0", count "10".
        articleClass(AppUtil.getUserId(getActivity()), "1", "0", "10");
    }

    @OnClick(R.id.img_search)
    public void onViewClicked() {
        getActivity().startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", "搜索学习园地"));
    }

    public void articleClass(String userId, String belongClass, String total, String count) {
        HttpManager.getInstance()
                .articleClass(userId, belongClass, total, count)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ArticleClassBean>() {
                    @Override
                    public void onNext(ArticleClassBean articleClassBean) {
                        // loadingFinished runs before any list is read, so the loading state ends
                        // even when no classes come back.
                        loadingFinished();
                        for (int i = 0; i < articleClassBean.getClassList().size(); i++) {
                            titles.add(articleClassBean.getClassList().get(i).getName());
                        }

                        // Each tab gets its class index as type, plus the class id and status. No
                        // "switch" argument is set, so StudyTabFragment requests with belongClass
                        // "1" and gives its adapter the flag "1"; index 0 also makes that tab
                        // request with isGood "1".
                        for (int i = 0; i < articleClassBean.getClassList().size(); i++) {
                            StudyTabFragment fragment = new StudyTabFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", i);
                            bundle.putString("id", articleClassBean.getClassList().get(i).getId());
                            bundle.putString("status", articleClassBean.getClassList().get(i).getStatus());
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }

                        new TabLayoutUtil(getFragmentManager(),
                                mainLayout,
                                fragments,
                                titles, 1);
                    }
                }, this));
    }
}
