/*
 * Builds the collection screen with one CollectFragment per title, each given its tab index as the
 * "type" argument. TabLayoutUtil places them into mainLayout as tabs and pages.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.base.ToolBarActivity;
import com.selrotix.gzlmanager.fragment.CollectFragment;
import com.selrotix.gzlmanager.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏：组织生活、学习园地、视频课堂三个标签，"type"依次为0、1、2
 */
public class CollectActivity extends ToolBarActivity {
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {
        setTitle("我的收藏");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> titles = Arrays.asList("组织生活", "学习园地", "视频课堂");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            CollectFragment fragment = new CollectFragment();
            Bundle bundle = new Bundle();
            // The index is the type, so reordering titles changes which section each tab loads.
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // 4 is the ViewPager id; with three titles the tabs are fixed, not scrollable.
        new TabLayoutUtil(getSupportFragmentManager(), mainLayout, fragments, titles, 4);
    }
}
