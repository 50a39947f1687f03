/*
 * Stand-in for the video player library, which no registry serves here: the player with the
 * full-window mode. It decodes nothing; see GSYVideoPlayer.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a new StandardGSYVideoPlayer with this one's url, title, position, state and listeners
     * over the activity's android.R.id.content (hiding action bar / status bar when asked) and calls
     * onEnterFullscreen(url, title, fullPlayer). Returns it (or the one already shown; null without
     * an activity).
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return showFullWindow(context, actionBar, statusBar);
    }

    /**
     * Removes the activity's full-window player, hands its position and state back to the small
     * player and calls onQuitFullscreen(url, title, smallPlayer); false if none is shown.
     */
    public static boolean backFromWindowFull(Context context) {
        return quitFullWindow(context);
    }

    @Override
    protected GSYVideoPlayer newFullWindowPlayer(Context context) {
        return new StandardGSYVideoPlayer(context);
    }
}
