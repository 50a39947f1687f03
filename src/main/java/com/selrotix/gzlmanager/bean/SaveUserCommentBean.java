/*
 * Carries the result string returned after posting a comment.
 */
package com.selrotix.gzlmanager.bean;

/**
 * 评论结果
 */
public class SaveUserCommentBean {
    private String result;

    public String getResult() {
        return result;
    }
}
