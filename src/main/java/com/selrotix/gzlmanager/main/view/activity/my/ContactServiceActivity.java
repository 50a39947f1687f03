/*
 * Shows the signed-in user's conversation with customer service as a list in ascending
 * creation-date order, loaded in pages of 20, and sends the text typed in the input box when the
 * keyboard's send action fires. initView sets up the list, the phone dialog and the
 * pull-to-refresh layout, then requests the first page. onRefresh and onLoad set isRefresh before
 * calling userListConsultation, and its callback reads that flag to decide whether to replace or
 * extend listConsultationBeans. After each loaded page the message state is updated with type "1".
 * A sent message is added to the list from the save response, and the list is sorted again rather
 * than fetched again.
 */
package com.selrotix.gzlmanager.main.view.activity.my;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.adapter.ContactServiceRvAdapter;
import com.selrotix.gzlmanager.bean.SaveConsultationBean;
import com.selrotix.gzlmanager.bean.UpdateMessageStateBean;
import com.selrotix.gzlmanager.bean.UserListConsultationBean;
import com.selrotix.gzlmanager.fragment.dialog.PhoneDialogFragment;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.refresh.LoadBottomView;
import com.selrotix.gzlmanager.refresh.RefreshHeadView;
import com.selrotix.gzlmanager.refresh.RefreshUtil;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactServiceActivity extends HttpActivity implements RefreshUtil.OnRefreshListener, TextView.OnEditorActionListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title_phone)
    ImageView titlePhone;
    @BindView(R.id.recycler_record)
    RecyclerView recyclerRecord;
    @BindView(R.id.edt_record_input)
    EditText edtRecordInput;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Shared by loading, sending and sorting. A refresh swaps in the response's list, while paging
     * and sending add to it. Its size is the start offset for the next page, so messages sent on
     * this screen also move that offset.
     */
    private List<UserListConsultationBean.ListConsultationBean> listConsultationBeans = new ArrayList<>();
    private ContactServiceRvAdapter contactServiceRvAdapter;
    @BindView(R.id.img_null)
    ImageView imgNull;
    private PhoneDialogFragment phoneDialogFragment;


    /**
     * Starts true so the request from initView replaces the list. onRefresh and onLoad set it
     * before each request, and onNext reads it only when the response arrives.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_service;
    }

    @Override
    protected void initView() {
        edtRecordInput.setOnEditorActionListener(this);//设置点击软键盘回车监听对象
        //对EditText设置不能输入表情
        AppUtil.setProhibitEmoji(edtRecordInput);
        contactServiceRvAdapter = new ContactServiceRvAdapter();
        recyclerRecord.setLayoutManager(new LinearLayoutManager(this));
        recyclerRecord.setAdapter(contactServiceRvAdapter);
        // A dialog that Android restored with this screen is taken back, so its buttons get the
        // callbacks again.
        phoneDialogFragment = (PhoneDialogFragment) getFragmentManager().findFragmentByTag("dialog_fragment");
        if (phoneDialogFragment == null) {
            phoneDialogFragment = new PhoneDialogFragment();
        }
        // The listener is set on every initView, whether the dialog was restored or newly created.
        // Confirming dismisses the dialog, then passes the department phone from the stored user
        // info to AppUtil.requestPermission.
        phoneDialogFragment.setDialogFragmentOnClick(new PhoneDialogFragment.DialogFragmentOnClick() {
            @SuppressLint("MissingPermission")
            @Override
            public void dialogCommit() {
                phoneDialogFragment.dismiss();
                AppUtil.requestPermission(ContactServiceActivity.this, ContactServiceActivity.this, AppUtil.getUserInfo(ContactServiceActivity.this).getInfoPerson().getDeptPhone());
            }

            @Override
            public void dialogCancel() {
                phoneDialogFragment.dismiss();
            }
        });
        refresh.setBottomView(new LoadBottomView(this));
        refresh.setHeaderView(new RefreshHeadView(this));
        // RefreshUtil routes the layout's pull-down and pull-up gestures to this activity's
        // onRefresh and onLoad.
        refresh.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());

        // Asks for the first page: offset "0", 20 records.
        userListConsultation(AppUtil.getUserId(this), "0", "20");
    }

    @OnClick({R.id.img_back, R.id.title_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.title_phone:
                // This tag must match the one looked up in initView, or a restored dialog would
                // not get its callbacks back.
                phoneDialogFragment.show(getFragmentManager(), "dialog_fragment");
                break;
        }
    }

    /**
     * 初始化客服
     */
    public void userListConsultation(String userId, String start, String count) {
        // Asks the server for up to count records starting at offset start. Both are passed as
        // strings, and bindRecycler from HttpActivity is applied before subscribing.
        HttpManager.getInstance()
                .userListConsultation(userId, start, count)
                .compose(this.<UserListConsultationBean>bindRecycler())
                .subscribe(new BaseSubscriber<UserListConsultationBean>(new HttpOnNextListener<UserListConsultationBean>() {
                    @Override
                    public void onNext(UserListConsultationBean userListConsultationBean) {
                        loadingFinished();
                        // A refresh replaces the list and closes the header; a page load appends
                        // and closes the footer. For example, with 20 rows shown, onLoad asks from
                        // "20" and this branch adds the next rows to those 20.
                        if (isRefresh) {
                            listConsultationBeans = userListConsultationBean.getListConsultation();
                            refresh.finishRefreshing();
                        } else {
                            listConsultationBeans.addAll(userListConsultationBean.getListConsultation());
                            refresh.finishLoadmore();
                        }
                        // listSort sorts the shared list in place and returns that same list, so
                        // the adapter receives the merged, ordered data.
                        contactServiceRvAdapter.setListConsultationBeans(listSort());
                        // The placeholder image is shown only when no records are held after the
                        // merge.
                        if (listConsultationBeans.size() == 0) {
                            imgNull.setVisibility(View.VISIBLE);
                        } else {
                            imgNull.setVisibility(View.GONE);
                        }
                        // Runs after every successful page, including refreshes, and reports type
                        // "1" for the current user.
                        updateMessageState(AppUtil.getUserId(ContactServiceActivity.this), "1");
                    }

                }, this));
    }

    /**
     * 用户咨询客服并保存记录
     */
    public void saveConsultation(String userId, String content) {
        // Sends the user's text to the server. The row is added to the list only when the save
        // succeeds.
        HttpManager.getInstance()
                .saveConsultation(userId, content)
                .compose(this.<SaveConsultationBean>bindRecycler())
                .subscribe(new BaseSubscriber<SaveConsultationBean>(new HttpOnNextListener<SaveConsultationBean>() {
                    @Override
                    public void onNext(SaveConsultationBean saveConsultationBean) {
                        loadingFinished();
                        // Builds the new row locally from the response: content from
                        // getUserContent, type "0", and the server's creation date. This lets
                        // listSort place it among the loaded records without a reload.
                        UserListConsultationBean.ListConsultationBean listConsultationBean = new UserListConsultationBean.ListConsultationBean();
                        listConsultationBean.setContent(saveConsultationBean.getUserContent());
                        listConsultationBean.setType("0");
                        listConsultationBean.setCreateDate(saveConsultationBean.getCreateDate());
                        listConsultationBeans.add(listConsultationBean);
                        contactServiceRvAdapter.setListConsultationBeans(listSort());
                        // Scrolls to the last index. After the ascending sort, this is the row
                        // with the latest creation date.
                        recyclerRecord.scrollToPosition(listConsultationBeans.size() - 1);
                        // The input is cleared only in the success callback, so the text stays in
                        // the box if the request does not reach onNext.
                        edtRecordInput.getText().clear();
                        if (listConsultationBeans.size() == 0) {
                            imgNull.setVisibility(View.VISIBLE);
                        } else {
                            imgNull.setVisibility(View.GONE);
                        }
                    }

                }, this));
    }

    @Override
    public void onRefresh() {
        // Resets to the first page; the callback will replace the list instead of appending to it.
        isRefresh = true;
        userListConsultation(AppUtil.getUserId(this), "0", "20");
    }

    @Override
    public void onLoad() {
        isRefresh = false;
        // The offset is the number of rows already held, e.g. 40 rows leads to start "40", with 20
        // more requested.
        userListConsultation(AppUtil.getUserId(this), listConsultationBeans.size() + "", "20");
    }


    //集合数据的排序
    public List<UserListConsultationBean.ListConsultationBean> listSort() {

        //按创建时间升序
        Collections.sort(listConsultationBeans, new Comparator<UserListConsultationBean.ListConsultationBean>() {
            @Override
            public int compare(UserListConsultationBean.ListConsultationBean o1, UserListConsultationBean.ListConsultationBean o2) {
                // Ascending order by the natural compareTo of the creation-date values, so the
                // oldest message comes first and the newest last.
                return o1.getCreateDate().compareTo(o2.getCreateDate());
            }
        });
        return listConsultationBeans;
    }

    //更新状态
    public void updateMessageState(String userId, String type) {
        // Sends userId and type to the server. The reply is used only to end the loading state.
        HttpManager.getInstance()
                .updateMessageState(userId, type)
                .compose(this.<UpdateMessageStateBean>bindRecycler())
                .subscribe(new BaseSubscriber<UpdateMessageStateBean>(new HttpOnNextListener<UpdateMessageStateBean>() {
                    @Override
                    public void onNext(UpdateMessageStateBean updateMessageStateBean) {
                        loadingFinished();

                    }

                }, this));


    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the send action triggers a save, and the raw text is passed unchanged.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            saveConsultation(AppUtil.getUserId(this), edtRecordInput.getText().toString());
        }
        // Returns true for every action, so the editor's default handling never runs, even for
        // actions other than send.
        return true;
    }
}
