/*
 * Callback pair to which BaseSubscriber forwards each result and each error.
 */
package com.selrotix.core.http.listener;

/**
 * 请求结果回调
 */
public abstract class HttpOnNextListener<T> {

    public abstract void onNext(T t);

    /**
     * 请求失败；提示用户已由BaseSubscriber完成，需要额外处理的子类重写
     */
    public void onError(Throwable e) {
    }
}
