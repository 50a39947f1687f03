/*
 * Holds the article category list; each entry carries id, name and status as strings.
 */
package com.selrotix.gzlmanager.bean;

import java.util.List;

/**
 * 文章分类
 */
public class ArticleClassBean {
    /**
     * Null when never filled, as for any object field, so check it before iterating.
     */
    private List<ClassListBean> classList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public static class ClassListBean {
        private String id;
        private String name;
        private String status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }
    }
}
