/*
 * Wraps one text string; HomePageFragment posts one holding "101" through EventBus.
 */
package com.selrotix.gzlmanager.bean;

// 事件bean
public class EventBean {
    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
