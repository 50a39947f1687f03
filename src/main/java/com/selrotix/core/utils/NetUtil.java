/*
 * Reports whether the active network is connected, reading the connectivity service through
 * BaseApplication.app, so the application's onCreate must have run first.
 */
package com.selrotix.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selrotix.core.base.BaseApplication;

/**
 * 网络状态
 */
public class NetUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
