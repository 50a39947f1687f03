/*
 * Names the private preferences file share_data and clears it; clear uses commit, which writes to
 * disk before returning.
 */
package com.selrotix.core.utils;

import android.content.Context;

/**
 * 应用的本地存储（登录用户也保存在这里）
 */
public class SharedPreferencesUtils {
    public static final String FILE_NAME = "share_data";

    /**
     * 清除保存的全部数据
     */
    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
