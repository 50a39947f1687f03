/*
 * Shows one announcement in detail. The caller passes the whole list as the Serializable extra
 * "list" and the chosen index as "position", and initView fills the title, department name,
 * creation date and body from that entry.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.bean.ListAnnouncementsBean;

import java.util.List;

public class NoticeDesActivity extends HttpActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.item_notice_title)
    TextView itemNoticeTitle;
    @BindView(R.id.item_notice_small_title)
    TextView itemNoticeSmallTitle;
    @BindView(R.id.item_notice_time)
    TextView itemNoticeTime;
    @BindView(R.id.item_notice_body)
    TextView itemNoticeBody;
    private List<ListAnnouncementsBean.DeptCountsBean> deptListBeans;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_des;
    }

    @Override
    protected void initView() {
        // Unchecked cast; the extra must be a List of DeptCountsBean, and "position" must be a
        // valid index into it, because both are used before any text is set.
        deptListBeans = (List<ListAnnouncementsBean.DeptCountsBean>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position",-1);
        itemNoticeTitle.setText(deptListBeans.get(position).getTitle());
        itemNoticeSmallTitle.setText(deptListBeans.get(position).getDeptName());
        itemNoticeTime.setText(deptListBeans.get(position).getCreateDate());
        itemNoticeBody.setText(deptListBeans.get(position).getContent());


    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
