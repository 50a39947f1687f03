/*
 * Adds request support to BaseActivity: showLoading and loadingFinished manage one reusable
 * loading dialog, and bindRecycler wraps a request so it stops when onDestroy emits on the
 * destroyed subject. BaseSubscriber calls showLoading when a request starts.
 */
package com.selrotix.core.base;

import com.selrotix.core.http.loading.CustomProgressDialog;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 带网络请求的Activity：请求时显示加载框，界面销毁后不再回调请求结果
 */
public abstract class HttpActivity extends BaseActivity {
    private final PublishSubject<Object> destroyed = PublishSubject.create();
    private CustomProgressDialog loadingDialog;

    protected <T> Observable.Transformer<T, T> bindRecycler() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // takeUntil completes the stream and unsubscribes upstream once destroyed emits,
                // so no result reaches a destroyed activity.
                return observable.takeUntil(destroyed);
            }
        };
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(this);
        }
        loadingDialog.show();
    }

    public void loadingFinished() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super keeps the dialog from outliving the activity's window.
        loadingFinished();
        destroyed.onNext(null);
        super.onDestroy();
    }
}
