/*
 * Carries the message string returned by a collect request.
 */
package com.selrotix.gzlmanager.bean;

/**
 * 收藏结果
 */
public class UserCollectBean {
    private String collectMsg;

    public String getCollectMsg() {
        return collectMsg;
    }
}
