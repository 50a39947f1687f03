/*
 * Subscriber that ties a request to an HttpActivity or HttpFragment: onStart shows that screen's
 * loading dialog, onNext forwards the value to the listener, and onError hides the dialog, shows a
 * toast and then forwards the error. Each constructor sets just one of activity and fragment, and
 * every callback checks activity first.
 */
package com.selrotix.core.http.subscribers;

import android.content.Context;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.exception.ApiException;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.ToastUtils;

import rx.Subscriber;

/**
 * 请求开始时显示加载框，结果交给listener；出错时结束加载、提示用户，再交给listener
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    private final HttpOnNextListener<T> listener;
    private HttpActivity activity;
    private HttpFragment fragment;

    public BaseSubscriber(HttpOnNextListener<T> listener, HttpActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public BaseSubscriber(HttpOnNextListener<T> listener, HttpFragment fragment) {
        this.listener = listener;
        this.fragment = fragment;
    }

    /**
     * RxJava runs onStart on the subscribing thread before the request begins.
     */
    @Override
    public void onStart() {
        if (activity != null) {
            activity.showLoading();
        } else {
            fragment.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        Context context;
        if (activity != null) {
            activity.loadingFinished();
            context = activity;
        } else {
            fragment.loadingFinished();
            context = fragment.getActivity();
        }
        // A detached fragment has no activity, so the toast is skipped, but the listener still
        // receives the error.
        if (context != null) {
            ToastUtils.showToast(context, e instanceof ApiException ? e.getMessage() : "网络连接失败，请稍后重试");
        }
        listener.onError(e);
    }

    /**
     * The dialog is not hidden on completion; the LoginActivity listeners hide it in onNext
     * instead.
     */
    @Override
    public void onCompleted() {
    }
}
