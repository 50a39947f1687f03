/*
 * Searches one section's articles by title and pages through the results. initView reads the
 * intent's "type" extra, maps it to a belongClass code and picks the matching adapter. The search
 * button requests page 1, and a scroll state change with the last row fully visible requests the
 * next page. searchInfoList's onNext replaces or extends listBeans, updates page and isScroll,
 * toggles the empty image and hands the list to whichever adapter exists. The accepted query is
 * kept in title, so later pages reuse the query that started the search rather than whatever is
 * now in the box.
 */
package com.selrotix.gzlmanager.main.view.activity.homepage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.adapter.CollectRvAdapter;
import com.selrotix.gzlmanager.adapter.VideoRvAdapter;
import com.selrotix.gzlmanager.bean.PartyListBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按标题搜索一个板块的文章："type"为搜索学习园地、搜索视频课堂或搜索组织生活，滑动到底加载下一页
 */
public class SearchActivity extends HttpActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    @BindView(R.id.img_null)
    ImageView imgNull;

    /**
     * Section code sent to the server: "2" for the video type, "1" for the study type, otherwise
     * "0".
     */
    private String belongClass;
    /**
     * Query of the last accepted search; load-more requests reuse it.
     */
    private String title;
    /**
     * Next page number to request. It is set to the loaded page plus one only when that page was
     * non-empty.
     */
    private int page;
    /**
     * 有结果后才加载下一页
     */
    private boolean isScroll;
    private List<PartyListBean.InfoListBean> listBeans = new ArrayList<>();
    private CollectRvAdapter collectRvAdapter;
    private VideoRvAdapter videoRvAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        // The type text also serves as the input's hint.
        edtSearch.setHint(type);
        recyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        if ("搜索视频课堂".equals(type)) {
            belongClass = "2";
            videoRvAdapter = new VideoRvAdapter();
            recyclerSearch.setAdapter(videoRvAdapter);
        } else {
            // Any type other than the two named ones, including a missing extra, falls to "0".
            belongClass = "搜索学习园地".equals(type) ? "1" : "0";
            collectRvAdapter = new CollectRvAdapter();
            recyclerSearch.setAdapter(collectRvAdapter);
        }
        AppUtil.setProhibitEmoji(edtSearch);

        recyclerSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change, so the check happens when dragging starts,
                // while settling and at idle.
                int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // Loads more only when the last row is fully visible and the last page was
                // non-empty; e.g. with 10 rows loaded, position 9 must be fully shown.
                if (lastItemPosition == listBeans.size() - 1 && isScroll) {
                    // The shared 500 ms gate stops the several state changes of one fling from
                    // sending duplicate requests.
                    if (AppUtil.isFastDoubleClick(500)) {
                        return;
                    }
                    searchInfoList(title, page + "");
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                // Whitespace-only input counts as empty and sends nothing.
                String text = edtSearch.getText().toString().trim();
                if (text.length() == 0) {
                    ToastUtils.showToast(this, "请输入搜索内容");
                    break;
                }
                // Stored before the request, so the scroll listener later pages with this same
                // query.
                title = text;
                searchInfoList(title, "1");
                break;
        }
    }

    public void searchInfoList(String title, final String pages) {
        HttpManager.getInstance().searchInfoList(AppUtil.getUserId(this), belongClass, title, pages)
                .compose(this.<PartyListBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<PartyListBean>() {
                    @Override
                    public void onNext(PartyListBean partyListBean) {
                        loadingFinished();
                        // 第1页替换列表，之后的页追加；空页之后不再加载
                        if (pages.equals("1")) {
                            listBeans = partyListBean.getInfoList();
                        } else {
                            listBeans.addAll(partyListBean.getInfoList());
                        }
                        // e.g. page "2" returning 5 items sets page to 3; returning 0 items leaves
                        // page at 2 and stops loading until a new search.
                        isScroll = partyListBean.getInfoList().size() > 0;
                        if (isScroll) {
                            page = Integer.parseInt(pages) + 1;
                        }
                        // Checks the accumulated list, so an empty later page keeps the earlier
                        // rows visible.
                        imgNull.setVisibility(listBeans.size() == 0 ? View.VISIBLE : View.GONE);
                        // initView created only one adapter, so the non-null one tells which kind
                        // is shown.
                        if (videoRvAdapter != null) {
                            videoRvAdapter.setListBeans(listBeans);
                        } else {
                            // The collect adapter also gets belongClass, since it serves both the
                            // study and the organization sections.
                            collectRvAdapter.setListBeans(listBeans, belongClass);
                        }
                    }
                }, this));
    }
}
