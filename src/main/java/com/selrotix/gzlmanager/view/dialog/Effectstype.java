/*
 * Holds a single dialog entrance effect, which moves a view from 300 pixels above its place down
 * to it while fading it from transparent to opaque, both over the given duration.
 */
package com.selrotix.gzlmanager.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 对话框出现时的动画
 */
public enum Effectstype {
    /**
     * 从上方滑入并渐显
     */
    Slidetop;

    public void start(View view, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", -300, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        set.setDuration(duration);
        set.start();
    }
}
