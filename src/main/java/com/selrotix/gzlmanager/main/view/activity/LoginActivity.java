/*
 * Login screen: the login button checks both fields, then userLogin sends the request, and a
 * result of "0" saves the user and calls bindCid with the push SDK's client id. Both requests go
 * through bindRecycler, so they stop if the activity is destroyed, and through BaseSubscriber,
 * which shows the loading dialog on start and shows a toast on errors. Apart from the back button,
 * the activity finishes only from bindCid, whether that request succeeds or fails.
 */
package com.selrotix.gzlmanager.main.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.BindCidBean;
import com.selrotix.gzlmanager.bean.LoginBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;

/**
 * 登录：成功后保存用户，绑定推送的cid，然后返回
 */
public class LoginActivity extends HttpActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        AppUtil.setProhibitEmoji(edtUsername);
    }

    @OnClick({R.id.img_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_login:
                // The username is trimmed but the password is kept as typed, so spaces in the
                // password count; a username made only of spaces becomes empty and is refused.
                String username = edtUsername.getText().toString().trim();
                String password = edtPassword.getText().toString();
                if (username.length() == 0 || password.length() == 0) {
                    ToastUtils.showToast(this, "请输入用户名和密码");
                    return;
                }
                userLogin(username, password);
                break;
        }
    }

    public void userLogin(String username, String password) {
        HttpManager.getInstance().userLogin(username, password)
                .compose(this.<LoginBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<LoginBean>() {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // BaseSubscriber does not hide the dialog on success, so each onNext hides
                        // it here.
                        loadingFinished();
                        // For any other result the dialog just closes and the screen stays open,
                        // with no message from this code.
                        if (loginBean.getResult().equals("0")) {
                            AppUtil.saveUserInfo(LoginActivity.this, loginBean);
                            // bindCid's own subscriber shows the loading dialog again, reusing the
                            // same dialog instance.
                            bindCid(loginBean.getInfoPerson().getId(), PushManager.getInstance().getClientid(LoginActivity.this));
                        }
                    }
                }, this));
    }

    //绑定个推cid，绑定失败也已经登录
    public void bindCid(String userId, String cid) {
        HttpManager.getInstance().bindCid(userId, cid)
                .compose(this.<BindCidBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<BindCidBean>() {
                    @Override
                    public void onNext(BindCidBean bindCidBean) {
                        loadingFinished();
                        ToastUtils.showToast(LoginActivity.this, "登录成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseSubscriber has already hidden the dialog and shown the error toast
                        // before this runs.
                        finish();
                    }
                }, this));
    }
}
