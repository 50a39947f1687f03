/*
 * Stand-in for the video player library, which no registry serves here: player events, each with
 * objects[0] = the title and objects[1] = the player concerned.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
    /** First start click. */
    void onPrepared(String url, Object... objects);

    /** objects[1] is the new full-window player. */
    void onEnterFullscreen(String url, Object... objects);

    /** Never called: nothing is decoded, so nothing ends. */
    void onAutoComplete(String url, Object... objects);

    /** Start clicked while no url was set. */
    void onClickStartError(String url, Object... objects);

    /** objects[1] is the small player again. */
    void onQuitFullscreen(String url, Object... objects);
}
