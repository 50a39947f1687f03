/*
 * Carries the result string of binding a push client id to a user.
 */
package com.selrotix.gzlmanager.bean;

/**
 * 绑定个推cid的结果
 */
public class BindCidBean {
    private String result;

    public String getResult() {
        return result;
    }
}
