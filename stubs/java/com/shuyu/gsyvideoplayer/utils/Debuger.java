/*
 * Stand-in for the video player library, which no registry serves here: logging under the tag
 * "GSYVideo".
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideo";

    public static void printfError(String log) {
        Log.e(TAG, String.valueOf(log));
    }

    public static void printfLog(String log) {
        Log.d(TAG, String.valueOf(log));
    }
}
