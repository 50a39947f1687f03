/*
 * Shows the signed-in person's stored profile and lets them report wrong details to the server.
 * The activity inflates activity_user_message and binds its views. initView sets up a single error
 * dialog and its callbacks, then fills the views from the cached user info. Tapping
 * layout_have_false opens that dialog. Committing non-empty text runs errorInfo, and the dialog
 * closes only when the server answers with result "0". img_back closes the screen.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.InsertUpdateLeaveMessageBean;
import com.selrotix.gzlmanager.bean.LoginBean;
import com.selrotix.gzlmanager.fragment.dialog.InformationErrorDialogFragment;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;

/**
 * 个人信息
 */
public class UserMessageActivity extends HttpActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_information_name)
    TextView tvInformationName;
    @BindView(R.id.tv_information_card)
    TextView tvInformationCard;
    @BindView(R.id.tv_information_minzu)
    TextView tvInformationMinzu;
    @BindView(R.id.tv_information_sex)
    TextView tvInformationSex;
    @BindView(R.id.tv_information_join_time)
    TextView tvInformationJoinTime;
    @BindView(R.id.tv_information_suozaizhibu)
    TextView tvInformationSuozaizhibu;
    @BindView(R.id.tv_information_zhiwu)
    TextView tvInformationZhiwu;
    @BindView(R.id.tv_information_born_time)
    TextView tvInformationBornTime;
    @BindView(R.id.tv_information_mobile_phone)
    TextView tvInformationMobilePhone;
    @BindView(R.id.tv_information_phone)
    TextView tvInformationPhone;
    @BindView(R.id.tv_information_shifoushilian)
    TextView tvInformationShifoushilian;
    @BindView(R.id.tv_information_shifouliudong)
    TextView tvInformationShifouliudong;
    @BindView(R.id.tv_information_body_heath)
    TextView tvInformationBodyHeath;
    @BindView(R.id.tv_information_xueli)
    TextView tvInformationXueli;
    @BindView(R.id.tv_information_yuandanwei)
    TextView tvInformationYuandanwei;
    @BindView(R.id.tv_information_dangjizhuangtai)
    TextView tvInformationDangjizhuangtai;
    @BindView(R.id.tv_information_yuandanweizhiwu)
    TextView tvInformationYuandanweizhiwu;
    @BindView(R.id.tv_information_shiqulianxiriqi)
    TextView tvInformationShiqulianxiriqi;
    @BindView(R.id.tv_information_waichuliuxiang)
    TextView tvInformationWaichuliuxiang;
    @BindView(R.id.tv_information_son_name)
    TextView tvInformationSonName;
    @BindView(R.id.tv_information_son_phone)
    TextView tvInformationSonPhone;
    @BindView(R.id.layout_have_false)
    LinearLayout layoutHaveFalse;
    @BindView(R.id.user_img)
    RoundedImageView userImg;
    @BindView(R.id.tv_information_jiating)
    TextView tvInformationJiating;
    @BindView(R.id.tv_information_renyuanliebie)
    TextView tvInformationRenyuanliebie;
    @BindView(R.id.tv_information_zhengshiriqi)
    TextView tvInformationZhengshiriqi;
    /**
     * Set by initData from the cached user info. dialogCommit reads the person's name from it when
     * building the report.
     */
    private LoginBean loginBean;
    //填写错误信息
    private InformationErrorDialogFragment informationErrorDialogFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler through
        // UserMessageActivity_ViewBinding, which searches the window's decor view. Any view id
        // missing from the inflated layout makes that lookup throw.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Every @BindView id in this class must exist in this layout, or binding fails.
        return R.layout.activity_user_message;
    }

    @Override
    protected void initView() {
        // One dialog instance is reused for every tap on layout_have_false. Its callbacks decide
        // when it closes. A dialog that Android restored with this screen is taken back, so its
        // buttons get the callbacks again.
        informationErrorDialogFragment = (InformationErrorDialogFragment) getFragmentManager().findFragmentByTag("dialog_fragment");
        if (informationErrorDialogFragment == null) {
            informationErrorDialogFragment = new InformationErrorDialogFragment();
        }
        // The callbacks are set on every initView, including on a restored dialog. They capture
        // this activity, so the dialog always reports back to the current screen.
        informationErrorDialogFragment.setDialogFragmentOnClick(new InformationErrorDialogFragment.DialogFragmentOnClick() {
            @Override
            public void dialogCommit(String content) {
                // With empty text only a toast appears and the dialog stays open. The user can
                // retype or cancel. For example, "" gives length 0 and takes the toast branch.
                if (content.length() > 0) {
                    // loginBean is already filled by then, because initData runs at the end of
                    // initView, before the user can tap anything. The dialog is not closed here;
                    // errorInfo closes it once the server accepts the report.
                    errorInfo(AppUtil.getUserId(UserMessageActivity.this), loginBean.getInfoPerson().getName(), content);
                } else {
                    ToastUtils.showToast(UserMessageActivity.this, "请输入错误内容");
                }
            }

            @Override
            public void dialogCancel() {
                informationErrorDialogFragment.dismiss();
            }
        });
        // Runs after the dialog is set up and fills loginBean, which the commit callback relies on
        // later.
        initData();
    }

    private void initData() {
        // Every view below reads from the same cached bean, so the screen shows stored data
        // without a network request.
        loginBean = AppUtil.getUserInfo(this);
        // Glide loads the photo value into the rounded avatar asynchronously, tied to this
        // activity's lifecycle.
        Glide.with(this).load(loginBean.getInfoPerson().getPhoto()).into(userImg);
        tvInformationName.setText(loginBean.getInfoPerson().getName());
        tvInformationCard.setText(loginBean.getInfoPerson().getIdCard());
        tvInformationMinzu.setText(loginBean.getInfoPerson().getNation());
        tvInformationSex.setText(loginBean.getInfoPerson().getSex());
        tvInformationJoinTime.setText(loginBean.getInfoPerson().getJoinPartyDate());
        tvInformationSuozaizhibu.setText(loginBean.getInfoPerson().getDeptName());
        tvInformationZhiwu.setText(loginBean.getInfoPerson().getInPartyJob());
        tvInformationBornTime.setText(loginBean.getInfoPerson().getBirthday());
        tvInformationMobilePhone.setText(loginBean.getInfoPerson().getPhone());
        tvInformationPhone.setText(loginBean.getInfoPerson().getLandline());
        tvInformationShifoushilian.setText(loginBean.getInfoPerson().getIsLost());
        tvInformationShifouliudong.setText(loginBean.getInfoPerson().getIsFlow());
        tvInformationBodyHeath.setText(loginBean.getInfoPerson().getHealth());
        tvInformationXueli.setText(loginBean.getInfoPerson().getEducation());
        tvInformationYuandanwei.setText(loginBean.getInfoPerson().getOldUnit());
        tvInformationDangjizhuangtai.setText(loginBean.getInfoPerson().getPartyStatus());
        tvInformationYuandanweizhiwu.setText(loginBean.getInfoPerson().getOldUnitJob());
        tvInformationShiqulianxiriqi.setText(loginBean.getInfoPerson().getLostDate());
        tvInformationWaichuliuxiang.setText(loginBean.getInfoPerson().getOutFlow());
        tvInformationSonName.setText(loginBean.getInfoPerson().getChildrenName());
        tvInformationSonPhone.setText(loginBean.getInfoPerson().getChildrenPhone());
        tvInformationJiating.setText(loginBean.getInfoPerson().getAddress());
        tvInformationRenyuanliebie.setText(loginBean.getInfoPerson().getPersonType());
        tvInformationZhengshiriqi.setText(loginBean.getInfoPerson().getTurnRoundDate());
    }

    @OnClick({R.id.img_back, R.id.layout_have_false})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_have_false:
                // Uses the same "dialog_fragment" tag that initView searches for, so a dialog
                // shown here can be found again after the activity is recreated.
                informationErrorDialogFragment.show(getFragmentManager(), "dialog_fragment");
                break;
            default:
                break;
        }
    }

    /**
     * Sends the report built from the user id, the profile name and the typed text. The response
     * arrives in onNext on the subscriber, which is also given this activity.
     */
    public void errorInfo(String userId, String name, String content) {
        HttpManager.getInstance().errorInfo(userId, name, content)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<InsertUpdateLeaveMessageBean>() {
                    @Override
                    public void onNext(InsertUpdateLeaveMessageBean bean) {
                        // The loading state is ended for every response, whatever its result.
                        loadingFinished();
                        // Only result "0" counts as success: the dialog closes and a confirmation
                        // toast shows. Any other result leaves the dialog open with the text still
                        // in it, and no message appears here.
                        if (bean.getResult().equals("0")) {
                            informationErrorDialogFragment.dismiss();
                            ToastUtils.showToast(UserMessageActivity.this, "提交成功");
                        }
                    }
                }, UserMessageActivity.this));
    }
}
