/*
 * Fragment counterpart of HttpActivity, with the same dialog and takeUntil binding, but the dialog
 * uses the host activity as its context and requests end in onDestroyView, when the view goes even
 * if the fragment instance lives on, for example on the back stack.
 */
package com.selrotix.core.base;

import com.selrotix.core.http.loading.CustomProgressDialog;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 带网络请求的Fragment：请求时显示加载框，界面销毁后不再回调请求结果
 */
public abstract class HttpFragment extends BaseFragment {
    private final PublishSubject<Object> destroyed = PublishSubject.create();
    private CustomProgressDialog loadingDialog;

    protected <T> Observable.Transformer<T, T> bindRecycler() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.takeUntil(destroyed);
            }
        };
    }

    public void showLoading() {
        // getActivity is null once the fragment is detached, and a finishing host gets no new
        // dialog, so loading is skipped in both cases.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void loadingFinished() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        loadingFinished();
        destroyed.onNext(null);
        super.onDestroyView();
    }
}
