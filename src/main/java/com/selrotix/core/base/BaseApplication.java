/*
 * Stores the running Application in the static app field during onCreate; the field stays null
 * until then, and NetUtil reads it.
 */
package com.selrotix.core.base;

import android.app.Application;

/**
 * 应用基类，保存全局的Application，供网络缓存目录、网络状态等使用
 */
public class BaseApplication extends Application {
    public static BaseApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
