/*
 * Shows the signed-in user's profile page: avatar, name and phone come from the user info stored
 * through AppUtil, two red-dot badges come from a server call, and a set of entries opens other
 * screens. initView registers the fragment on the default EventBus and loads loginBean, which
 * onResume and onHiddenChanged then read, so initView must run before either of them. A new avatar
 * arrives as an EventBean whose text is a file path. event() uploads that file, and on a result of
 * "0" it shows the image and writes the returned photo back into the stored user info. The
 * fragment stays registered on the EventBus until onDestroy.
 */
package com.selrotix.gzlmanager.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.CheckMessageStateBean;
import com.selrotix.gzlmanager.bean.EventBean;
import com.selrotix.gzlmanager.bean.LoginBean;
import com.selrotix.gzlmanager.bean.UpdateUserImgBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.main.view.activity.my.AboutUsActivity;
import com.selrotix.gzlmanager.main.view.activity.my.CollectActivity;
import com.selrotix.gzlmanager.main.view.activity.my.ContactServiceActivity;
import com.selrotix.gzlmanager.main.view.activity.my.LeaveTalkActivity;
import com.selrotix.gzlmanager.main.view.activity.my.MyLandActivity;
import com.selrotix.gzlmanager.main.view.activity.my.MySectionActivity;
import com.selrotix.gzlmanager.main.view.activity.my.NoticeActivity;
import com.selrotix.gzlmanager.main.view.activity.my.PaymentRecordActivity;
import com.selrotix.gzlmanager.main.view.activity.my.SettingActivity;
import com.selrotix.gzlmanager.main.view.activity.my.UserMessageActivity;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.io.File;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipFragment extends HttpFragment {
    @BindView(R.id.user_img)
    RoundedImageView userImg;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_phone)
    TextView tvMyPhone;
    @BindView(R.id.user_info)
    RelativeLayout userInfo;
    @BindView(R.id.img_my_collect)
    ImageView imgMyCollect;
    @BindView(R.id.img_my_message)
    ImageView imgMyMessage;
    @BindView(R.id.img_my_zuji)
    ImageView imgMyZuji;
    @BindView(R.id.layout_person_information)
    RelativeLayout layoutPersonInformation;
    @BindView(R.id.layout_my_zhibu)
    RelativeLayout layoutMyZhibu;
    @BindView(R.id.layout_notice)
    RelativeLayout layoutNotice;
    @BindView(R.id.layout_money)
    RelativeLayout layoutMoney;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_setting)
    RelativeLayout layoutSetting;
    @BindView(R.id.layout_about_us)
    RelativeLayout layoutAboutUs;
    Unbinder unbinder;
    @BindView(R.id.img_red_notice)
    ImageView imgRedNotice;
    @BindView(R.id.img_red_talk)
    ImageView imgRedTalk;
    /**
     * In-memory copy of the stored user info. It is replaced each time onHiddenChanged(false) runs
     * and is saved back after a successful avatar upload.
     */
    private LoginBean loginBean;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so event() can be delivered at any point
        // between those two calls, including while the fragment is hidden.
        EventBus.getDefault().register(this);
        loginBean = AppUtil.getUserInfo(getActivity());
        Glide.with(getActivity()).load(loginBean.getInfoPerson().getPhoto()).into(userImg);
        tvMyName.setText(loginBean.getInfoPerson().getName());
        // The phone label is the prefix "手机:  " (with two spaces) followed by the number.
        // onHiddenChanged builds the same text, so any change must be made in both places.
        tvMyPhone.setText("手机:  " + loginBean.getInfoPerson().getPhone());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badges are refreshed whenever the page comes back to the
        // foreground. It depends on loginBean having already been set by initView.
        checkMessageState(AppUtil.getUserId(getActivity()), loginBean.getInfoPerson().getDeptId());
    }

    @Subscribe
    public void event(EventBean eventBean) {
        // An event whose text equals "101" is ignored. Any other text is treated as a local image
        // path; for example, a text of /sdcard/a.jpg uploads that file as the user's avatar.
        if (!eventBean.getText().equals("101")) {
            File img = new File(eventBean.getText());
            updateUserImg(AppUtil.getUserId(getActivity()), img);
        }
    }

    private Boolean modify = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    /**
     * Handles taps on all eleven bound clickable views. Each case first calls
     * AppUtil.isFastDoubleClick(500) and breaks without doing anything when it returns true, so a
     * quick burst of taps opens only one screen.
     */
    @OnClick({R.id.user_img, R.id.layout_about_us, R.id.layout_setting, R.id.img_my_collect, R.id.img_my_message, R.id.img_my_zuji,
            R.id.layout_person_information, R.id.layout_my_zhibu, R.id.layout_notice, R.id.layout_money, R.id.layout_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关于我们
            case R.id.layout_about_us:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                getActivity().startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            //个人中心设置
            case R.id.layout_setting:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                // Launched through the host activity with request code 101, so the result is
                // delivered to the activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(new Intent(getActivity(), SettingActivity.class), 101);
                break;
            //收藏
            case R.id.img_my_collect:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                getActivity().startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            //留言
            case R.id.img_my_message:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                getActivity().startActivity(new Intent(getActivity(), LeaveTalkActivity.class));
                break;
            //我的足迹
            case R.id.img_my_zuji:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                getActivity().startActivity(new Intent(getActivity(), MyLandActivity.class));
                break;
            //个人信息
            case R.id.layout_person_information:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                getActivity().startActivity(new Intent(getActivity(), UserMessageActivity.class));
                break;
            //我的支部
            case R.id.layout_my_zhibu:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                getActivity().startActivity(new Intent(getActivity(), MySectionActivity.class));
                break;
            //通知
            case R.id.layout_notice:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                getActivity().startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            //缴费记录
            case R.id.layout_money:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                getActivity().startActivity(new Intent(getActivity(), PaymentRecordActivity.class));
                break;
            //联系客服
            case R.id.layout_phone:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                getActivity().startActivity(new Intent(getActivity(), ContactServiceActivity.class));
                break;
            case R.id.user_img:
                if (AppUtil.isFastDoubleClick(500)) {
                    break;
                }
                // Opens the picker for a single photo, with the camera and GIFs shown and preview
                // turned off, through the activity with request code 233. This fragment uploads a
                // new avatar only when event() later receives its path.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, the default EventBus would keep a
        // reference to this fragment after it is destroyed and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 上传用户头像
     */
    public void updateUserImg(String UserId, File img) {
        // Uploads img for UserId. The request goes through HttpFragment's bindRecycler()
        // transformer, and this fragment is passed to BaseSubscriber together with the listener.
        // For any result other than "0", only loadingFinished() runs.
        HttpManager.getInstance().updateUserImg(UserId, img)
                .compose(this.<UpdateUserImgBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<UpdateUserImgBean>() {
                    @Override
                    public void onNext(UpdateUserImgBean updateUserImgBean) {
                        // Called before the result check, so the loading state ends for success
                        // and non-success codes alike.
                        loadingFinished();
                        if (updateUserImgBean.getResult().equals("0")) {
                            // Loads the local file rather than the returned photo value, so the
                            // avatar changes without downloading it again.
                            Glide.with(getActivity()).load(img).into(userImg);
                            ToastUtils.showToast(getActivity(), "上传成功");
                            // Reads a fresh InfoPersonBean from storage, puts in the photo value
                            // the server returned, attaches it to loginBean and saves loginBean.
                            // The next AppUtil.getUserInfo call, such as the one in
                            // onHiddenChanged, then sees the new photo. The other fields of
                            // loginBean are saved exactly as they are held in memory.
                            LoginBean.InfoPersonBean infoPersonBean = AppUtil.getUserInfo(getActivity()).getInfoPerson();
                            infoPersonBean.setPhoto(updateUserImgBean.getImg());
                            loginBean.setInfoPerson(infoPersonBean);
                            AppUtil.saveUserInfo(getActivity(), loginBean);
                        }
                    }
                }, this));
    }

    //检查消息提醒状态
    public void checkMessageState(String UserId, String deptId) {
        // Asks the server for the notice and consultation states for this user and department, and
        // sets the two red dots from the reply.
        HttpManager.getInstance().checkMessageState(UserId, deptId)
                .compose(this.<CheckMessageStateBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<CheckMessageStateBean>() {
                    @Override
                    public void onNext(CheckMessageStateBean checkMessageStateBean) {
                        // Ends the loading state before the two flags are read.
                        loadingFinished();
                        //通知
                        String announcementsState = checkMessageStateBean.getMessagetSate().getAnnouncementsState();
                        // Only the exact string "1" shows the notice dot. Any other value, such as
                        // "0", hides it with GONE, so the dot takes up no space.
                        if (announcementsState.equals("1")) {
                            imgRedNotice.setVisibility(View.VISIBLE);
                        } else {
                            imgRedNotice.setVisibility(View.GONE);
                        }
                        //咨询
                        String consultationState = checkMessageStateBean.getMessagetSate().getConsultationState();
                        // The consultation dot follows the same rule: "1" shows imgRedTalk, and
                        // any other value hides it.
                        if (consultationState.equals("1")) {
                            imgRedTalk.setVisibility(View.VISIBLE);
                        } else {
                            imgRedTalk.setVisibility(View.GONE);
                        }
                    }
                }, this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding and showing a fragment calls onHiddenChanged but not onResume. So each time the
        // page is shown again, this branch repeats the badge check and reloads the avatar, name
        // and phone from storage.
        if (!hidden) {
            // The department id passed here comes from loginBean as it was before the reload on
            // the next line.
            checkMessageState(AppUtil.getUserId(getActivity()), loginBean.getInfoPerson().getDeptId());
            loginBean = AppUtil.getUserInfo(getActivity());
            Glide.with(getActivity()).load(loginBean.getInfoPerson().getPhoto()).into(userImg);
            tvMyName.setText(loginBean.getInfoPerson().getName());
            tvMyPhone.setText("手机:  " + loginBean.getInfoPerson().getPhone());
        }
    }
}
