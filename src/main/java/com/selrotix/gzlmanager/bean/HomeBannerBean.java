/*
 * Holds the home page banner list; each entry has a title, an image, a belongClass and an infoId,
 * all strings.
 */
package com.selrotix.gzlmanager.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class HomeBannerBean {
    /**
     * Null when never set, as for any object field.
     */
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public static class BannerListBean {
        private String title;
        private String img;
        private String belongClass;
        private String infoId;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getBelongClass() {
            return belongClass;
        }

        public String getInfoId() {
            return infoId;
        }
    }
}
