/*
 * Main screen with four tabs in a RadioGroup: the first selection of a tab creates its fragment
 * and caches it by radio button id, and later selections only hide and show fragments, so each
 * keeps its state. The rb_vip tab needs a login. EventBus carries a "101" event that switches to
 * the study tab, and also passes a picked photo path on. A logout result drops the cached rb_vip
 * fragment, so the next login builds a fresh one.
 */
package com.selrotix.gzlmanager.main.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.selrotix.core.base.BaseActivity;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.EventBean;
import com.selrotix.gzlmanager.fragment.HomePageFragment;
import com.selrotix.gzlmanager.fragment.StudyFragment;
import com.selrotix.gzlmanager.fragment.VideoFragment;
import com.selrotix.gzlmanager.fragment.VipFragment;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面：首页 / 学习园地 / 视频课堂 / 我的 四个标签，切换时隐藏、显示对应的fragment
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    /**
     * Keyed by radio button id; a missing key means that tab's fragment has not been created yet.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private Fragment currentFragment;
    /**
     * 0 until the first selectTab, then the id of the tab whose fragment is showing.
     */
    private int currentTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Guards against re-entry: rgTab.check(currentTab) in selectTab fires this
                // listener with the current id, which is then ignored.
                if (checkedId != currentTab) {
                    selectTab(checkedId);
                }
            }
        });
        selectTab(R.id.rb_home);
    }

    private void selectTab(int tabId) {
        // "我的"只有登录后才能进入，没有登录时留在原来的标签并打开登录界面
        if (tabId == R.id.rb_vip && !AppUtil.checkLogin(this)) {
            rgTab.check(currentTab);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        Fragment fragment = fragments.get(tabId);
        if (fragment == null) {
            fragment = newFragment(tabId);
            fragments.put(tabId, fragment);
            transaction.add(R.id.main_container, fragment);
        } else {
            transaction.show(fragment);
        }
        // commit runs the transaction later on the main thread, but currentFragment and currentTab
        // update at once, so the next switch hides the right fragment.
        transaction.commit();
        currentFragment = fragment;
        currentTab = tabId;
    }

    private Fragment newFragment(int tabId) {
        switch (tabId) {
            case R.id.rb_study:
                return new StudyFragment();
            case R.id.rb_video:
                return new VideoFragment();
            case R.id.rb_vip:
                return new VipFragment();
            // Any id not listed, rb_home included, gets the home fragment.
            default:
                return new HomePageFragment();
        }
    }

    @Subscribe
    public void event(EventBean eventBean) {
        // 首页的学习园地图标
        if ("101".equals(eventBean.getText())) {
            // rgTab.check goes through the tab listener, so this switches exactly as a tap would.
            // Photo paths posted from onActivityResult also reach this method, but their text is
            // not "101", so they are ignored.
            rgTab.check(R.id.rb_study);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 233 && resultCode == RESULT_OK && data != null) {
            // 选择的头像交给VipFragment上传
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            // Only the first selected photo is forwarded.
            if (photos != null && photos.size() > 0) {
                EventBean eventBean = new EventBean();
                eventBean.setText(photos.get(0));
                EventBus.getDefault().post(eventBean);
            }
        } else if (requestCode == 101 && resultCode == 202) {
            // 退出登录：回到首页，"我的"在下次登录后重新创建
            Fragment vipFragment = fragments.get(R.id.rb_vip);
            // Dropping it from the cache makes the next rb_vip selection build a new fragment;
            // checking rb_home then runs selectTab, which hides this fragment and makes home
            // current before the removal commits.
            fragments.remove(R.id.rb_vip);
            rgTab.check(R.id.rb_home);
            if (vipFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(vipFragment).commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super, pairing the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
