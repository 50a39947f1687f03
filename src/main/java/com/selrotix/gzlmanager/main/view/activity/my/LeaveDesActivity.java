/*
 * Shows one leave message in full: its feedback status as coloured text, the phone, the message
 * body and the creation time. The data comes from the intent: a serializable "list" extra and a
 * "position" index into it. The back button only finishes the screen.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.LeaveMessageListsBean;

import java.util.List;

public class LeaveDesActivity extends HttpActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.item_body)
    TextView itemBody;
    @BindView(R.id.item_time)
    TextView itemTime;
    private List<LeaveMessageListsBean.ListBean> listBeans;
    private int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_des;
    }

    @Override
    protected void initView() {
        // The caller must supply both extras. The list is cast without a check, and the element at
        // pos is read four times below.
        listBeans = (List<LeaveMessageListsBean.ListBean>) getIntent().getSerializableExtra("list");
        pos = getIntent().getIntExtra("position", -1);

        // Only a status exactly equal to the string in this branch gets the blue label; any other
        // value is shown as the second label in grey.
        if (listBeans.get(pos).getStatus().equals("已反馈")) {
            tvStyle.setText("已反馈");
            tvStyle.setTextColor(Color.parseColor("#2c25bd"));
        } else {
            tvStyle.setText("待反馈");
            tvStyle.setTextColor(Color.parseColor("#888888"));
        }
        tvPhone.setText(listBeans.get(pos).getPhone());
        itemBody.setText(listBeans.get(pos).getMessage());
        itemTime.setText(listBeans.get(pos).getCreateDate());
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }


}
