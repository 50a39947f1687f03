/*
 * Shrinks and fades ViewPager pages linearly with their distance from the centre, reaching the
 * minimums once a page is a full width away.
 */
package com.selrotix.gzlmanager.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播图切换效果：离开中间的页面缩小并变淡
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // position: 0 为当前页，-1 / 1 为左右相邻的页
        float offset = Math.min(Math.abs(position), 1);
        // Worked example at position 0.5: offset is 0.5, scale is 1 - 0.15 * 0.5 = 0.925 and alpha
        // is 1 - 0.5 * 0.5 = 0.75. From |position| 1 onwards offset stays 1, so pages never drop
        // below 0.85 scale or 0.5 alpha.
        float scale = 1 - (1 - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * offset);
    }
}
