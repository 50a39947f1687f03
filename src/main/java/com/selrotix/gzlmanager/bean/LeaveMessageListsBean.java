/*
 * Holds the message list; each entry has a status, the message text, a creation date and a phone.
 */
package com.selrotix.gzlmanager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 留言列表
 */
public class LeaveMessageListsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Entries implement Serializable, so one can be put in an Intent or Bundle extra; the outer
     * class does not.
     */
    public static class ListBean implements Serializable {
        private String status;
        private String message;
        private String createDate;
        private String phone;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPhone() {
            return phone;
        }
    }
}
