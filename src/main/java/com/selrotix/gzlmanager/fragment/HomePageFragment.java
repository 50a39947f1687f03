/*
 * Drives the home screen: an auto-advancing banner pager, a list revealed five rows at a time,
 * three shortcut icons, and a message icon whose on or off image follows server state. initView
 * sets up the adapters and banner timer, wires two bottom-of-scroll listeners, then fetches banner
 * and list data. The full list from the server sits in infoListBeans, while infoListBeansLook
 * holds the rows handed to the adapter; both scroll listeners copy the next batch from one into
 * the other. The message icon refreshes in onResume and again whenever the fragment is unhidden.
 */
package com.selrotix.gzlmanager.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.adapter.HomeRvAdapter;
import com.selrotix.gzlmanager.adapter.SelectorAdapter;
import com.selrotix.gzlmanager.bean.CheckMessageStateBean;
import com.selrotix.gzlmanager.bean.EventBean;
import com.selrotix.gzlmanager.bean.HomeBannerBean;
import com.selrotix.gzlmanager.bean.HomeInfoListBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.main.view.activity.homepage.OrganizationLifeActivity;
import com.selrotix.gzlmanager.main.view.activity.my.NoticeActivity;
import com.selrotix.gzlmanager.utils.AppUtil;
import com.selrotix.gzlmanager.view.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <描述> 首页界面
 */
public class HomePageFragment extends HttpFragment {



    @BindView(R.id.recycler_home)
    RecyclerView recyclerHome;
    Unbinder unbinder;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.lect_vp_banner)
    ViewPager viewPager;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.img_home_message)
    ImageView imgHomeMessage;
    @BindView(R.id.img_home_study)
    ImageView imgHomeStudy;
    @BindView(R.id.img_home_life)
    ImageView imgHomeLife;
    private SelectorAdapter bannerAdapter;
    private HomeRvAdapter homeRvAdapter;
    /**
     * 定时器
     */
    private final int AUTO = 0;
    private long delay = 2500; //自动滚动时间间隔;
    /**
     * Cleared by touching the pager and by onDestroy; while false the tick keeps rescheduling but
     * does not turn the page.
     */
    private boolean isLoop = true;
    /**
     * Full list from the homeInfoList response, which replaces it wholesale.
     */
    private List<HomeInfoListBean.InfoListBean> infoListBeans = new ArrayList<>();
    /**
     * Rows given to the adapter so far, copied in order from the front of infoListBeans, at most
     * five more per trigger.
     */
    private List<HomeInfoListBean.InfoListBean> infoListBeansLook = new ArrayList<>();


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            //发送定时消息
            if (msg.what == AUTO) {
                // Reschedules before checking isLoop, so the tick keeps running through touch
                // pauses; only onDestroy's removal ends it.
                mHandler.sendEmptyMessageDelayed(AUTO, delay);
                if (isLoop) {
                    int currentItem = viewPager.getCurrentItem();
                    // Advances one page per tick, for example from 1000, set in homeBanner, to
                    // 1001.
                    viewPager.setCurrentItem(currentItem + 1);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initView() {
        bannerAdapter = new SelectorAdapter(getActivity());
        homeRvAdapter = new HomeRvAdapter();
        // Starts the banner timer before homeBanner has set any pager adapter.
        initBanner();
        recyclerHome.setAdapter(homeRvAdapter);
        recyclerHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Hands scrolling to the enclosing NestedScrollView, which gets its own bottom-of-scroll
        // listener below.
        recyclerHome.setNestedScrollingEnabled(false);
        // 条目滑动到底加载更多
        recyclerHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleLastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // 分批加载数据
                List<HomeInfoListBean.InfoListBean> listBeans = new ArrayList<>();
                // Loads only when the last shown row is fully visible and rows remain; once both
                // lists are the same size this listener does nothing.
                if (visibleLastPosition == infoListBeansLook.size() - 1 && infoListBeansLook.size() != infoListBeans.size()) {
                    int size = 0; // 每次加载条数
                    // Batch size is the remainder capped at five: with 12 rows and 5 shown it
                    // takes 5 (to 10), then min(5, 2) = 2 (to 12).
                    if ((infoListBeans.size() - infoListBeansLook.size()) <= 5) {
                        size = infoListBeans.size() - infoListBeansLook.size();
                    } else {
                        size = 5;
                    }
                    // The bound stays fixed because new rows go into listBeans first; adding
                    // straight into infoListBeansLook would raise size() each pass and move the
                    // loop's end.
                    for (int i = infoListBeansLook.size(); i < infoListBeansLook.size() + size; i++) {
                        listBeans.add(infoListBeans.get(i));
                    }
                    infoListBeansLook.addAll(listBeans);
                    homeRvAdapter.setInfoListBeans(infoListBeansLook); // 给适配器传递数据
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // 滑动到底加载更多
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when scrollY equals child height minus viewport height, that is,
                // scrolled exactly to the bottom.
                if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
                    List<HomeInfoListBean.InfoListBean> listBeans = new ArrayList<>();
                    // No check for remaining rows here: when none are left size is 0, the loop
                    // adds nothing and the adapter receives the same list again.
                    int size = 0; // 每次加载条数
                    if ((infoListBeans.size() - infoListBeansLook.size()) <= 5) {
                        size = infoListBeans.size() - infoListBeansLook.size();
                    } else {
                        size = 5;
                    }
                    for (int i = infoListBeansLook.size(); i < infoListBeansLook.size() + size; i++) {
                        listBeans.add(infoListBeans.get(i));
                    }
                    infoListBeansLook.addAll(listBeans);
                    homeRvAdapter.setInfoListBeans(infoListBeansLook); // 给适配器传递数据
                }
            }
        });
        homeBanner();
        homeInfoList();

    }

    @SuppressLint("ClickableViewAccessibility")
    public void initBanner() {
        mHandler.sendEmptyMessageDelayed(AUTO, delay);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false in every case so the pager still receives the touch and swipes
                // normally; the listener only toggles looping.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isLoop = false;
                        break;
                    // Lifting the finger resumes paging on the next tick; ACTION_CANCEL goes to
                    // default and leaves looping paused until a later ACTION_UP.
                    case MotionEvent.ACTION_UP:
                        isLoop = true;
                        delay = 2500; //重新设置循环
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isLoop = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops page changes after the fragment is destroyed, and drops the pending tick so the
        // timer ends with it.
        isLoop = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.img_home_study, R.id.img_home_message, R.id.img_home_life})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_home_study:
                EventBean eventBean = new EventBean();
                // Posted on the default EventBus to whatever subscribers are registered; "101" is
                // the only value this fragment sends.
                eventBean.setText("101");
                EventBus.getDefault().post(eventBean);
                break;
            case R.id.img_home_message:
                // NoticeActivity opens only when AppUtil.checkLogin returns true; otherwise the
                // tap does nothing.
                if (AppUtil.checkLogin(getActivity())){
                    getActivity().startActivity(new Intent(getActivity(), NoticeActivity.class));
                }
                break;
            case R.id.img_home_life:
                getActivity().startActivity(new Intent(getActivity(), OrganizationLifeActivity.class));
                break;
        }
    }

    public void homeBanner() {
        HttpManager.getInstance().homeBanner()
                .compose(this.<HomeBannerBean>bindRecycler())
                .subscribe(new BaseSubscriber<HomeBannerBean>(new HttpOnNextListener<HomeBannerBean>() {
                    @Override
                    public void onNext(HomeBannerBean homeBannerBean) {
                        loadingFinished();
                        // 适配banner数据
                        bannerAdapter.setData(homeBannerBean.getBannerList());
                        // Data goes into the adapter before it is attached, so the pager's first
                        // count query sees the banner list.
                        viewPager.setAdapter(bannerAdapter);
                        viewPager.setCurrentItem(1000);
                        // Keeps up to three pages on each side of the current one created, so
                        // neighbouring banners are ready before they slide in.
                        viewPager.setOffscreenPageLimit(3);
                        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                    }
                }, this));
    }

    public void homeInfoList() {
        HttpManager.getInstance().homeInfoList()
                .compose(this.<HomeInfoListBean>bindRecycler())
                .subscribe(new BaseSubscriber<HomeInfoListBean>(new HttpOnNextListener<HomeInfoListBean>() {
                    @Override
                    public void onNext(HomeInfoListBean homeInfoListBean) {
                        loadingFinished();
                        infoListBeans = homeInfoListBean.getInfoList();
                        // The first batch is min(size, 5): a 3-row reply shows all 3, a 12-row
                        // reply shows 5 and leaves 7 for the scroll listeners.
                        for (int i = 0; i <(infoListBeans.size() <= 5 ? infoListBeans.size() : 5); i++) {
                            infoListBeansLook.add(infoListBeans.get(i));
                        }
                        homeRvAdapter.setInfoListBeans(infoListBeansLook); // 给适配器传递数据
                    }
                }, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onHiddenChanged share this branch because show and hide transactions call
        // only onHiddenChanged, so both are needed to refresh the icon.
        if (AppUtil.isLoggedIn(getActivity())) {
            // The department id is read through getUserInfo(...).getInfoPerson(), so the stored
            // user info and its person record must be present when logged in.
            checkMessageState(AppUtil.getUserId(getActivity()), AppUtil.getUserInfo(getActivity()).getInfoPerson().getDeptId());
        } else {
            imgHomeMessage.setImageResource(R.mipmap.nav_message_off3x);
        }
    }

    public void checkMessageState(String userId, String deptId) {
        HttpManager.getInstance().checkMessageState(userId, deptId)
                .compose(this.<CheckMessageStateBean>bindRecycler())
                .subscribe(new BaseSubscriber<CheckMessageStateBean>(new HttpOnNextListener<CheckMessageStateBean>() {
                    @Override
                    public void onNext(CheckMessageStateBean checkMessageStateBean) {
                        loadingFinished();
                        // Only the exact string "1" turns the icon on; every other value shows the
                        // off image.
                        if (checkMessageStateBean.getMessagetSate().getAnnouncementsState().equals("1")) {
                            imgHomeMessage.setImageResource(R.mipmap.nav_message_on3x);
                        } else {
                            imgHomeMessage.setImageResource(R.mipmap.nav_message_off3x);
                        }
                    }
                }, this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Acts only when becoming visible; hiding the fragment leaves the icon as it is.
        if (!hidden) {
            if (AppUtil.isLoggedIn(getActivity())) {
                checkMessageState(AppUtil.getUserId(getActivity()), AppUtil.getUserInfo(getActivity()).getInfoPerson().getDeptId());
            } else {
                imgHomeMessage.setImageResource(R.mipmap.nav_message_off3x);
            }
        }
    }
}
