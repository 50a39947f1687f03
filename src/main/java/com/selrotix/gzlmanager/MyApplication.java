/*
 * Application subclass that saves the application context in a static field so other code can
 * reach it.
 */
package com.selrotix.gzlmanager;

import android.content.Context;

import com.selrotix.core.base.BaseApplication;

public class MyApplication extends BaseApplication {
    public static Context app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = getApplicationContext();
    }

}
