/*
 * Holds the home page info list; each InfoListBean carries an id, title, organizeName, creation
 * date, searchTimes, img and belongClass.
 */
package com.selrotix.gzlmanager.bean;

import java.util.List;

/**
 * 首页信息列表
 */
public class HomeInfoListBean {
    private List<InfoListBean> infoList;

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    /**
     * Distinct from PartyListBean.InfoListBean, which has link in place of belongClass, so import
     * the right one.
     */
    public static class InfoListBean {
        private String id;
        private String title;
        private String organizeName;
        private String createDate;
        /**
         * Kept as a string like every field here, so any counting needs parsing first.
         */
        private String searchTimes;
        private String img;
        private String belongClass;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOrganizeName() {
            return organizeName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getSearchTimes() {
            return searchTimes;
        }

        public String getImg() {
            return img;
        }

        public String getBelongClass() {
            return belongClass;
        }
    }
}
