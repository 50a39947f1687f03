/*
 * Settings screen that shows the app's cache size, clears the cache and logs the user out after a
 * confirmation. Clearing the cache and exiting both return early when
 * AppUtil.isFastDoubleClick(500) reports a repeated tap. After a clear, a done image is shown, and
 * mHandler hides it again when the delayed AUTO message arrives. Confirming logout empties shared
 * preferences and the stored user info, sets result code 202 and finishes.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.DataCleanManager;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.utils.AppUtil;
import com.selrotix.gzlmanager.view.dialog.Effectstype;
import com.selrotix.gzlmanager.view.dialog.NiftyDialogBuilder;

public class SettingActivity extends HttpActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;//退出
    @BindView(R.id.caches_size)
    TextView cachesSize;//显示缓存大小
    @BindView(R.id.clear_cache)
    RelativeLayout clearCache;//清除缓存
    @BindView(R.id.exit)
    TextView exit;//退出
    @BindView(R.id.img_over)
    ImageView imgOver;

    /**
     * Milliseconds the done image stays visible before the handler hides it.
     */
    private long delay = 500;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // The size text is computed once when the screen opens, and again after each clear.
        cachesSize.setText(DataCleanManager.getTotalCacheSize(this));
        // The done image starts hidden and appears only after a clear.
        imgOver.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_back, R.id.exit, R.id.clear_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.clear_cache:
                if (AppUtil.isFastDoubleClick(500)) {
                    return;
                }
                DataCleanManager.clearAllCache(this);
                imgOver.setVisibility(View.VISIBLE);
                // After delay, the handler receives AUTO and hides the image again.
                mHandler.sendEmptyMessageDelayed(AUTO, delay);
                // Read again after clearing, so the label shows the size that remains.
                cachesSize.setText(DataCleanManager.getTotalCacheSize(this));
                break;
            case R.id.exit:
                if (AppUtil.isFastDoubleClick(500)) {
                    return;
                }
                dialogShow();
                break;
        }
    }

    private void unbindClient() {
        SharedPreferencesUtils.clear(this);
        AppUtil.clearUserInfo(this);
        // Result code 202 with an empty intent tells the calling screen that logout happened. It
        // is set before finish so the caller receives it.
        setResult(202,new Intent());
        finish();
    }

    //退出登录
    public void dialogShow() {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder
                .getInstance(SettingActivity.this);
        // effect is a field and is assigned here before the builder uses it.
        effect = Effectstype.Slidetop;
            dialogBuilder//标题
                .withTitleColor("#000000")
                .withMessage("确认退出登录?")//提示的消息内容
                .withMessageColor("#FF000000")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)//动画持续的时长
                .withEffect(effect)//设置显示的动画效果
                .withButton1Text("取消", R.color.text_hint_color)//取消的按钮
                .withButton2Text("确定", R.color.theme_color)//确认的按钮
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the dialog; no user data is touched.
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm runs the logout, which also finishes this activity.
                        unbindClient();
                    }
                }).show();
    }


    private Effectstype effect;
    /**
     * The only message code the handler reacts to; other codes are ignored.
     */
    private final int AUTO = 0;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == AUTO) {
                imgOver.setVisibility(View.GONE);
            }
        }
    };


    CustomProgressDialog pd;//加载中
}
