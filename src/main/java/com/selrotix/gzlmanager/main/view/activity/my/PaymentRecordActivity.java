/*
 * Shows a paged list of the user's payment records for one year, with pull-to-refresh and
 * load-more. initView attaches the adapter and the refresh views, then requests the first page.
 * The year picker, onRefresh and onLoad each call userPayInfo with an offset, a page size of "10"
 * and a year string. The isRefresh flag is set before each request and tells the shared onNext
 * callback whether to replace payInfosBeans or append to it, and which refresh animation to end.
 * While dateString is null, the year argument is the string "2018".
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.adapter.PaymentRecordRvAdapter;
import com.selrotix.gzlmanager.bean.UserPayInfoBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.refresh.LoadBottomView;
import com.selrotix.gzlmanager.refresh.RefreshHeadView;
import com.selrotix.gzlmanager.refresh.RefreshUtil;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PaymentRecordActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {


    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_null)
    ImageView imgNull;
    @BindView(R.id.layout_title_year)
    LinearLayout layoutTitleYear;
    @BindView(R.id.recycler_payment)
    RecyclerView recyclerPayment;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    private PaymentRecordRvAdapter paymentRecordRvAdapter;
    /**
     * Last picked date as yyyy-MM-dd. Only the part before the first dash is ever sent, and null
     * means no year has been picked yet.
     */
    private String dateString;
    /**
     * Seeds the picker wheel each time it opens, and is replaced by the chosen date in
     * onTimeSelect.
     */
    private Date selectDate = new Date();// 系统当前时间
    /**
     * Read by onNext when the response arrives, not when the request is made, so every path sets
     * it just before calling userPayInfo.
     */
    private boolean isRefresh = true;
    /**
     * Rows currently shown. Its size becomes the offset for the next page in onLoad.
     */
    List<UserPayInfoBean.PayInfosBean> payInfosBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_record;
    }

    @Override
    protected void initView() {
        paymentRecordRvAdapter = new PaymentRecordRvAdapter();
        recyclerPayment.setLayoutManager(new LinearLayoutManager(this));
        recyclerPayment.setAdapter(paymentRecordRvAdapter);

        refresh.setBottomView(new LoadBottomView(PaymentRecordActivity.this));
        refresh.setHeaderView(new RefreshHeadView(PaymentRecordActivity.this));
        // RefreshUtil is given this activity as its OnRefreshListener, so the layout's gestures
        // end up in onRefresh and onLoad below.
        refresh.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());

        // First page is offset "0", 10 rows, year "2018". isRefresh starts true, so the result
        // replaces the list.
        userPayInfo(AppUtil.getUserId(PaymentRecordActivity.this), "0", "10", "2018");

    }

    @OnClick({R.id.img_back, R.id.layout_title_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_title_year:
                TimePickerView pvTime = new TimePickerBuilder(PaymentRecordActivity.this, new
                        OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // Only the first wheel is enabled by setType, so of the formatted
                                // string only element 0 of the dash split, the four-digit year, is
                                // used below.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                dateString = simpleDateFormat.format(date);
                                tvYear.setText(dateString.split("-")[0]);
                                // A new year restarts paging at offset 0, and its rows must
                                // replace the old year's rows rather than append to them.
                                isRefresh = true;
                                userPayInfo(AppUtil.getUserId(PaymentRecordActivity.this), "0", "10", dateString.split("-")[0]);
                                tvYear.setTextColor(Color.BLACK);
                                // Remembered so the next opening of the picker starts at this
                                // date.
                                selectDate = date;
                            }
                        }).setType(new boolean[]{true, false, false, false, false, false}).setCancelText
                        ("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setContentTextSize(19)//滚轮文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLACK)
                        .setCancelColor(Color.BLACK)
                        .setTitleBgColor(Color.WHITE)
                        .setBgColor(Color.WHITE)
                        .setDate(Calendar.getInstance())
                        .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                // The builder was given today's date. This overrides it with selectDate so the
                // wheel reopens at the last pick.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
        }
    }

    /**
     * Sends one page request and hands the result to the shared callback. The offset is a count of
     * rows already shown, not a page number, and all arguments are strings.
     */
    public void userPayInfo(String userId, String offset, String pageSize, String year) {
        HttpManager.getInstance().userPayInfo(userId, offset, pageSize, year)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserPayInfoBean>() {
                    @Override
                    public void onNext(UserPayInfoBean bean) {
                        loadingFinished();
                        if (isRefresh) {
                            // On refresh the field takes the response's own list object, and later
                            // load-more calls add into that same object.
                            payInfosBeans = bean.getPayInfos();
                            refresh.finishRefreshing();
                        } else {
                            payInfosBeans.addAll(bean.getPayInfos());
                            refresh.finishLoadmore();
                        }
                        // The adapter is handed the whole list on both paths, not only the new
                        // page.
                        paymentRecordRvAdapter.setPayInfosBeans(payInfosBeans);

                        // The empty-state image shows only when the combined list has no rows, for
                        // example after refreshing a year with no payments.
                        if (payInfosBeans.size() == 0) {
                            imgNull.setVisibility(View.VISIBLE);
                        } else {
                            imgNull.setVisibility(View.GONE);
                        }
                    }
                }, this));
    }

    @Override
    public void onRefresh() {
        // Pull-down restarts from offset 0 for the picked year, or for "2018" if none was picked.
        isRefresh = true;
        if (dateString != null) {
            userPayInfo(AppUtil.getUserId(PaymentRecordActivity.this), "0", "10", dateString.split("-")[0]);

        } else {
            userPayInfo(AppUtil.getUserId(PaymentRecordActivity.this), "0", "10", "2018");
        }
    }

    @Override
    public void onLoad() {
        // Load-more uses the count already shown as the offset. After two pages the list holds 20
        // rows, so offset "20" fetches the next 10.
        isRefresh = false;
        if (dateString != null) {
            userPayInfo(AppUtil.getUserId(PaymentRecordActivity.this), payInfosBeans.size() + "", "10", dateString.split("-")[0]);

        } else {
            userPayInfo(AppUtil.getUserId(PaymentRecordActivity.this), payInfosBeans.size() + "", "10", "2018");

        }
    }
}
