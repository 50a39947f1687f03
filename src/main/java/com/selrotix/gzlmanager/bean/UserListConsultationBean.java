/*
 * Holds the consultation history; each entry has content, type and creation date strings.
 */
package com.selrotix.gzlmanager.bean;

import java.util.List;

/**
 * 咨询客服记录
 */
public class UserListConsultationBean {
    private List<ListConsultationBean> listConsultation;

    public List<ListConsultationBean> getListConsultation() {
        return listConsultation;
    }

    /**
     * Unlike most beans here, these entries have setters, so entries can be created and filled
     * locally as well as read.
     */
    public static class ListConsultationBean {
        private String content;
        private String type;
        private String createDate;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
