/*
 * Holds the announcement list under the field deptCounts; each entry has a title, department name,
 * creation date and content.
 */
package com.selrotix.gzlmanager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通知公告列表
 */
public class ListAnnouncementsBean {
    private List<DeptCountsBean> deptCounts;

    public List<DeptCountsBean> getDeptCounts() {
        return deptCounts;
    }

    /**
     * Entries implement Serializable, so one can travel in an Intent or Bundle extra; the outer
     * class does not.
     */
    public static class DeptCountsBean implements Serializable {
        private String title;
        private String deptName;
        private String createDate;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }
    }
}
