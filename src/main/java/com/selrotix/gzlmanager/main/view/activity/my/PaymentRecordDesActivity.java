/*
 * Shows the details of one payment record, chosen by the "id" intent extra. initView reads the id
 * and sends a single request. onNext copies the record's creation time, user name, department
 * name, paid period, total, discount and actual amount into text views. The back icon only
 * finishes the activity.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.UserPayInfosBean;
import com.selrotix.gzlmanager.http.HttpManager;

public class PaymentRecordDesActivity extends HttpActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_record_des_time)
    TextView tvRecordDesTime;
    @BindView(R.id.tv_record_des_name)
    TextView tvRecordDesName;
    @BindView(R.id.tv_record_des_zhibu)
    TextView tvRecordDesZhibu;
    @BindView(R.id.tv_record_des_money_time)
    TextView tvRecordDesMoneyTime;
    @BindView(R.id.tv_record_des_money_num)
    TextView tvRecordDesMoneyNum;
    @BindView(R.id.tv_record_des_less_money)
    TextView tvRecordDesLessMoney;
    @BindView(R.id.tv_record_des_fact_money_num)
    TextView tvRecordDesFactMoneyNum;
    /**
     * Record id taken from the launching intent. It is passed on as-is, even when the extra is
     * absent and the value is null.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_des_record;
    }

    @Override
    protected void initView() {
        // The caller must put the record id under the key "id".
        id = getIntent().getStringExtra("id");
        userPayInfos(id);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    public void userPayInfos(String id) {
        HttpManager.getInstance().userPayInfos(id)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserPayInfosBean>() {
                    @Override
                    public void onNext(UserPayInfosBean bean) {
                        loadingFinished();
                        tvRecordDesTime.setText(bean.getPayInfo().getCreateDatet());
                        tvRecordDesName.setText(bean.getPayInfo().getUserName());
                        tvRecordDesZhibu.setText(bean.getPayInfo().getDeptName());
                        // Start and end of the paid period share one line, with 至 between them.
                        tvRecordDesMoneyTime.setText(bean.getPayInfo().getPayDate()+" 至 "+bean.getPayInfo().getPayEndDate());
                        // The three amounts are shown exactly as the getters return them, with 元
                        // appended and no number formatting.
                        tvRecordDesMoneyNum.setText(bean.getPayInfo().getAllMoney()+"元");
                        tvRecordDesLessMoney.setText(bean.getPayInfo().getDiscountMoney()+"元");
                        tvRecordDesFactMoneyNum.setText(bean.getPayInfo().getMoney()+"元");
                    }
                }, this));
    }
}
