package com.selrotix.gzlmanager.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 与TabLayoutUtil相同（视频课堂使用）
 */
public class TabLayoutUtilsss extends TabLayoutUtil {

    public TabLayoutUtilsss(FragmentManager fragmentManager, LinearLayout layout, List<Fragment> fragments,
                            List<String> titles, int id) {
        super(fragmentManager, layout, fragments, titles, id);
    }
}
