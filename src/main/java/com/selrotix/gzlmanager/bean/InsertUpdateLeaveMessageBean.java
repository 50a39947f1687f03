/*
 * Carries the result string returned after submitting a message or an error report.
 */
package com.selrotix.gzlmanager.bean;

/**
 * 提交留言、信息有误的结果
 */
public class InsertUpdateLeaveMessageBean {
    private String result;

    public String getResult() {
        return result;
    }
}
