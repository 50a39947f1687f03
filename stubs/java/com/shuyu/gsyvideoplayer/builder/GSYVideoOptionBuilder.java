/*
 * Stand-in for the video player library, which no registry serves here: collects player options and
 * applies them with build(player). Options the stand-in has no use for (touch gestures, auto
 * rotation, landscape lock, animation, seek ratio, caching) are only kept here.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {

    private View thumb;
    private long seekOnStart;
    private boolean touchWiget = true, rotateViewAuto = true, lockLand, showFullAnimation = true;
    private boolean needLockFull, cacheWithPlay;
    private float seekRatio = 1;
    private String url, title = "";
    private StandardVideoAllCallBack callBack;
    private LockClickListener lockListener;
    private GSYVideoProgressListener progressListener;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumb = view; return this; }

    /** Milliseconds. */
    public GSYVideoOptionBuilder setSeekOnStart(long ms) { seekOnStart = ms; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { touchWiget = b; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { rotateViewAuto = b; return this; }

    public GSYVideoOptionBuilder setLockLand(boolean b) { lockLand = b; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { showFullAnimation = b; return this; }

    /** true: the full-window player offers a lock toggle. */
    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { needLockFull = b; return this; }

    public GSYVideoOptionBuilder setSeekRatio(float ratio) { seekRatio = ratio; return this; }

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { cacheWithPlay = b; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String title) { this.title = title; return this; }

    public GSYVideoOptionBuilder setStandardVideoAllCallBack(StandardVideoAllCallBack c) { callBack = c; return this; }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener l) { lockListener = l; return this; }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener l) { progressListener = l; return this; }

    /** Applies the options; the player goes back to its not-started state. */
    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, cacheWithPlay, title);
        if (thumb != null) player.setThumbImageView(thumb);
        player.setSeekOnStart(seekOnStart);
        player.setNeedLockFull(needLockFull);
        player.setStandardVideoAllCallBack(callBack);
        player.setLockClickListener(lockListener);
        player.setGSYVideoProgressListener(progressListener);
    }
}
