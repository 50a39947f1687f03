/*
 * Shows the article categories of one section as tabs. initView makes a single articleClass
 * request. Its reply adds one title and one StudyTabFragment per category, in the server's order,
 * and then hands both lists to TabLayoutUtil inside mainLayout. The back image closes the screen,
 * and the search image opens SearchActivity with a fixed label as its type extra.
 */
package com.selrotix.gzlmanager.main.view.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.ArticleClassBean;
import com.selrotix.gzlmanager.fragment.StudyTabFragment;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;
import com.selrotix.gzlmanager.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class OrganizationLifeActivity extends HttpActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    /**
     * Parallel lists: the title at index i names the page at index i of fragments.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    protected void initView() {
        // Created before the request so that the reply can append to them.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Requests the first page: belongClass "0", total (start row) "0", count "10".
        articleClass(AppUtil.getUserId(this), "0", "0", "10");
    }

    //加载文章分类
    public void articleClass(String userId, String belongClass, String total, String count) {
        HttpManager.getInstance()
                .articleClass(userId, belongClass, total, count)
                .compose(this.<ArticleClassBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ArticleClassBean>() {
                    @Override
                    public void onNext(ArticleClassBean articleClassBean) {
                        loadingFinished();
                        // With an empty class list both lists stay empty and TabLayoutUtil still
                        // receives them.
                        for(int i = 0; i<articleClassBean.getClassList().size(); i++){
                            titles.add(articleClassBean.getClassList().get(i).getName());
                        }
                        for (int i = 0; i < articleClassBean.getClassList().size(); i++) {
                            StudyTabFragment studyTabFragment = new StudyTabFragment();
                            Bundle bundle = new Bundle();
                            // "type" is the tab's position, "id" is the category id from the
                            // server, and "switch" is fixed at "0".
                            bundle.putInt("type",i);
                            bundle.putString("id", articleClassBean.getClassList().get(i).getId());
                            bundle.putString("switch", "0");
                            studyTabFragment.setArguments(bundle);
                            fragments.add(studyTabFragment);
                        }
                        // Built only after both lists are filled; the helper is created for its
                        // effect and not kept.
                        new TabLayoutUtil(getSupportFragmentManager(), mainLayout, fragments, titles, 3);
                    }
                }, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_life;
    }

    @OnClick({R.id.img_back, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                // The search screen gets a fixed text label as its type extra.
                startActivity(new Intent(this, SearchActivity.class)
                        .putExtra("type", "搜索组织生活"));
                break;
        }
    }
}
