/*
 * Holds one article's detail: the article body, its comments and comment count, whether the user
 * collected it, and a video source with a cover image. Only the nested comment entries have
 * setters, so they can also be built or edited locally.
 */
package com.selrotix.gzlmanager.bean;

import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetailBean {
    private String articleDetail;
    private List<CommentListBean> commentList;
    /**
     * An int, so it is 0 when never set; it is stored separately from the size of commentList.
     */
    private int commentCount;
    /**
     * A string flag, not a boolean, so callers compare its text.
     */
    private String isCollect;
    private String videoSrc;
    private String videoImg;

    public String getArticleDetail() {
        return articleDetail;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public String getVideoImg() {
        return videoImg;
    }

    /**
     * One comment, made up of the author photo, name, lateDate, the comment text, apply, status
     * and the commenter's userId, all as strings.
     */
    public static class CommentListBean {
        private String photo;
        private String name;
        private String lateDate;
        private String comment;
        private String apply;
        private String status;
        private String userId;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLateDate() {
            return lateDate;
        }

        public void setLateDate(String lateDate) {
            this.lateDate = lateDate;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
