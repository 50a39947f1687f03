/*
 * Unchecked, so it can be thrown inside Rx operators without being declared.
 */
package com.selrotix.core.http.exception;

/**
 * 服务器返回失败状态时抛出，message 为服务器给出的原因
 */
public class ApiException extends RuntimeException {

    public ApiException(String msg) {
        super(msg);
    }
}
