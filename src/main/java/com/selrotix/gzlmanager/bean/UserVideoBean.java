/*
 * Carries the result string returned after saving video study time.
 */
package com.selrotix.gzlmanager.bean;

/**
 * 视频学习时长的保存结果
 */
public class UserVideoBean {
    private String result;

    public String getResult() {
        return result;
    }
}
