/*
 * Stand-in for the video player library, which no registry serves here: switches an activity
 * between portrait and landscape on request; it does not follow the device's sensor.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private boolean enable = true;
    private boolean landscape;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** While disabled, resolveByClick does nothing. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void resolveByClick() {
        if (!enable) return;
        landscape = !landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait if landscape was asked for, enabled or not. */
    public void backToProtVideo() {
        if (!landscape) return;
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** No sensor listener exists; this only disables the helper. */
    public void releaseListener() {
        enable = false;
    }
}
