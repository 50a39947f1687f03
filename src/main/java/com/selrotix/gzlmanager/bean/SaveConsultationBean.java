/*
 * Returns the saved consultation's user content and creation date as strings.
 */
package com.selrotix.gzlmanager.bean;

/**
 * 咨询客服的保存结果
 */
public class SaveConsultationBean {
    private String userContent;
    private String createDate;

    public String getUserContent() {
        return userContent;
    }

    public String getCreateDate() {
        return createDate;
    }
}
