/*
 * Stand-in for the video player library, which no registry serves here: progress, once a second
 * while "playing"; positions in milliseconds.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
