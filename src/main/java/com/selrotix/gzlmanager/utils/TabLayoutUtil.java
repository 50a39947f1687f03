/*
 * Builds a tab strip and a ViewPager in code, appends both to the given vertical layout and links
 * them, so the tab titles come from titles and the pages from fragments at the same index. The
 * constructor does all the work, and the object holds nothing afterwards.
 */
package com.selrotix.gzlmanager.utils;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrotix.gzlmanager.R;

import java.util.List;

/**
 * 在layout里放入TabLayout和ViewPager，每个标题对应一个fragment。
 * id是ViewPager的id：同一个FragmentManager下的几个ViewPager必须各用各的id，否则页面会互相串
 */
public class TabLayoutUtil {

    public TabLayoutUtil(FragmentManager fragmentManager, LinearLayout layout, final List<Fragment> fragments,
                         final List<String> titles, int id) {
        TabLayout tabLayout = new TabLayout(layout.getContext());
        // More than four titles scroll; e.g. three or four titles share the width in fixed mode.
        tabLayout.setTabMode(titles.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        int themeColor = layout.getResources().getColor(R.color.theme_color);
        tabLayout.setSelectedTabIndicatorColor(themeColor);
        tabLayout.setTabTextColors(layout.getResources().getColor(R.color.text_hint_color), themeColor);

        ViewPager viewPager = new ViewPager(layout.getContext());
        viewPager.setId(id);
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the manager has no fragment tagged
                // with this pager's id and the position. A reused id therefore brings back another
                // pager's page.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        layout.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the pager all the space left below the tabs.
        layout.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }
}
