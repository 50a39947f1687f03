/*
 * Keeps the logged-in user as a JSON string in the app's shared preferences and derives the user
 * id and the login state from it, so every reader sees the last saved LoginBean. It also holds
 * static helpers shared by the screens: a time-based double-tap gate whose last time is shared by
 * all callers, a phone-call permission check, and an input filter that strips emoji.
 */
package com.selrotix.gzlmanager.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.google.gson.Gson;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.gzlmanager.bean.LoginBean;
import com.selrotix.gzlmanager.main.view.activity.LoginActivity;

import java.util.Arrays;

/**
 * 登录用户的保存与读取，以及各界面共用的小工具
 */
public class AppUtil {
    private static final String KEY_USER_INFO = "userInfo";
    /**
     * One timestamp for the whole process, so calls from different screens gate each other.
     */
    private static long lastClickTime;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(SharedPreferencesUtils.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveUserInfo(Context context, LoginBean loginBean) {
        // commit writes synchronously, so a getUserInfo call right after sees the new value.
        preferences(context).edit().putString(KEY_USER_INFO, new Gson().toJson(loginBean)).commit();
    }

    /**
     * 没有登录时返回null
     */
    public static LoginBean getUserInfo(Context context) {
        String json = preferences(context).getString(KEY_USER_INFO, null);
        return json == null ? null : new Gson().fromJson(json, LoginBean.class);
    }

    public static void clearUserInfo(Context context) {
        preferences(context).edit().remove(KEY_USER_INFO).commit();
    }

    /**
     * 没有登录时返回""
     */
    public static String getUserId(Context context) {
        LoginBean loginBean = getUserInfo(context);
        // The stored JSON is parsed again on every call, so a new save is reflected at once.
        return loginBean == null ? "" : loginBean.getInfoPerson().getId();
    }

    /**
     * 是否已登录
     */
    public static boolean isLoggedIn(Context context) {
        return getUserInfo(context) != null;
    }

    /**
     * 是否已登录，没有登录时打开登录界面
     */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn(context)) {
            return true;
        }
        // Returns false after opening the login screen, so the caller can stop the action that
        // needed a user.
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /**
     * 距上一次调用不足ms毫秒时返回true
     */
    public static boolean isFastDoubleClick(long ms) {
        long time = System.currentTimeMillis();
        // e.g. with ms 500, calls at 1000 and 1300 return false then true. The time is recorded
        // even when a call is rejected, so steady taps every 400 ms keep returning true.
        boolean fast = time - lastClickTime < ms;
        lastClickTime = time;
        return fast;
    }

    /**
     * 没有拨打电话权限时先申请，有权限时直接拨打phone
     */
    public static void requestPermission(Context context, Activity activity, String phone) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // This branch only asks for permission and dials nothing; request code 1 reaches the
            // activity's permission result callback, and the call must be made again after a
            // grant.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    /**
     * 在已有的过滤器之后加上过滤表情的过滤器
     */
    public static void setProhibitEmoji(EditText editText) {
        InputFilter[] old = editText.getFilters();
        // Copies the existing filters and appends to them, so length limits and other filters set
        // earlier keep working.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean removed = false;
                // Steps by code point, so an emoji stored as a surrogate pair is tested as one
                // character.
                for (int i = start; i < end; ) {
                    int codePoint = Character.codePointAt(source, i);
                    if (isEmoji(codePoint)) {
                        removed = true;
                    } else {
                        kept.appendCodePoint(codePoint);
                    }
                    i += Character.charCount(codePoint);
                }
                // Returning null keeps the input unchanged; otherwise the kept text replaces the
                // typed range, e.g. "a", an emoji and "b" typed together insert "ab".
                return removed ? kept : null;
            }
        };
        editText.setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        // Blocks the main pictograph planes, the symbol and dingbat blocks, the technical symbols
        // block, and the zero-width joiner, variation selector and keycap marks that combine
        // characters into emoji.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || codePoint == 0x200D || codePoint == 0xFE0F || codePoint == 0x20E3;
    }
}
