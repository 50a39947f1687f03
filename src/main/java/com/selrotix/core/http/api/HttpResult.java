package com.selrotix.core.http.api;

/**
 * 服务器返回的统一格式：state 为 "success" 时 data 是结果，否则 msg 说明原因
 */
public class HttpResult<T> {
    private String state;
    private String msg;
    private T data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
