/*
 * Carries the result string and the img value returned after changing the avatar.
 */
package com.selrotix.gzlmanager.bean;

/**
 * 修改头像结果
 */
public class UpdateUserImgBean {
    private String result;
    private String img;

    public String getResult() {
        return result;
    }

    public String getImg() {
        return img;
    }
}
