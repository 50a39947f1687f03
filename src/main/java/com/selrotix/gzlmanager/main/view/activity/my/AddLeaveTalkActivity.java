/*
 * Submits a message with a phone number. The commit button checks the trimmed message, then
 * insertUpdateLeaveMessage sends it with the stored user id, which is empty when nobody is logged
 * in. The activity closes only when the server's result is "0"; otherwise it stays open with the
 * text still entered.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.InsertUpdateLeaveMessageBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;

/**
 * 我要留言：提交成功后返回留言列表，列表在onResume里刷新
 */
public class AddLeaveTalkActivity extends HttpActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_message)
    EditText edtMessage;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_leave_talk;
    }

    @Override
    protected void initView() {
        // Only the message box filters emoji; the phone box is left as it is.
        AppUtil.setProhibitEmoji(edtMessage);
    }

    @OnClick({R.id.img_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit:
                String message = edtMessage.getText().toString().trim();
                // A blank or whitespace-only message shows a toast and sends nothing.
                if (message.length() == 0) {
                    ToastUtils.showToast(this, "请输入留言内容");
                    return;
                }
                // The phone is sent trimmed but unchecked, so an empty string goes through as is.
                insertUpdateLeaveMessage(AppUtil.getUserId(this), message, edtPhone.getText().toString().trim());
                break;
        }
    }

    public void insertUpdateLeaveMessage(String userId, String message, String phone) {
        HttpManager.getInstance().insertUpdateLeaveMessage(userId, message, phone)
                .compose(this.<InsertUpdateLeaveMessageBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<InsertUpdateLeaveMessageBean>() {
                    @Override
                    public void onNext(InsertUpdateLeaveMessageBean bean) {
                        // Called before the result check, so it runs whatever code comes back.
                        loadingFinished();
                        // Any result other than "0" shows nothing and leaves the form open for
                        // another try.
                        if (bean.getResult().equals("0")) {
                            ToastUtils.showToast(AddLeaveTalkActivity.this, "提交成功");
                            finish();
                        }
                    }
                }, this));
    }
}
