/*
 * Lists the articles of one study class page by page. initView reads the class arguments, sets up
 * the list and its scroll listener, and requests page 1. partyList sends each request; its
 * response handler replaces or extends listBeans, advances page, shows the empty image when
 * nothing is held, and passes the list to CollectRvAdapter. Scrolling to the last fully visible
 * item asks for the next page while isScroll is true, so page, isScroll and listBeans are shared
 * between the listener and the response handler.
 */
package com.selrotix.gzlmanager.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.adapter.CollectRvAdapter;
import com.selrotix.gzlmanager.bean.PartyListBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习园地tab标题，收藏，视频课堂，分类tab下的资源fragment
 */

public class StudyTabFragment extends HttpFragment {


    @BindView(R.id.recycler_collect)
    RecyclerView recyclerCollect;
    @BindView(R.id.img_null)
    ImageView imgNull;

    /**
     * Position of this tab in the parent's class list, used only to pick the isGood value.
     */
    private int type;
    private String id;
    /**
     * Read from the "switch" argument. When it is null, requests use belongClass "1" and the
     * adapter flag "1"; otherwise both are "0".
     */
    private String switchs;
    private String status;
    /**
     * Next page to request. Each first load of the view sets it to 1, and only a non-empty response
     * advances it.
     */
    private int page;

    private CollectRvAdapter collectRvAdapter;
    private List<PartyListBean.InfoListBean> listBeans = new ArrayList<>();
    /**
     * Cleared when a response brings no items, which stops scroll loads; only a later non-empty
     * response sets it again.
     */
    private boolean isScroll = true;          //看是否加载更多


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initView() {
        // getArguments must be non-null. StudyFragment supplies type, id and status, and a missing
        // string key yields null.
        type = getArguments().getInt("type");
        id = getArguments().getString("id");
        switchs = getArguments().getString("switch");
        status = getArguments().getString("status");

        // The empty image stays hidden until a response shows the held list is empty.
        imgNull.setVisibility(View.GONE);

        collectRvAdapter = new CollectRvAdapter();
        recyclerCollect.setLayoutManager(new LinearLayoutManager(getActivity()));                        //创建并设置Adapter
        recyclerCollect.setAdapter(collectRvAdapter);

        recyclerCollect.addOnScrollListener(new RecyclerView.OnScrollListener() {                   //滚动到底加载更多
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // When no item is fully visible the position is -1, equal to an empty list's size
                // minus one, so the check also fires on an empty list while isScroll is true.
                // Example: with 10 items held and item 9 fully visible, the next page is
                // requested.
                if (lastItemPosition == listBeans.size() - 1 && isScroll) {
                    // When AppUtil.isFastDoubleClick(500) returns true, the request is skipped.
                    if (AppUtil.isFastDoubleClick(500)) {
                        return;
                    }
                    if (switchs != null) {
                        // Class index 0 requests with isGood "1"; every other index uses "0".
                        if (type == 0) {
                            partyList(AppUtil.getUserId(getActivity()), "1", id, "0", status, "" + page);
                        } else {
                            partyList(AppUtil.getUserId(getActivity()), "0", id, "0", status, "" + page);
                        }
                    } else {
                        if (type == 0) {
                            partyList(AppUtil.getUserId(getActivity()), "1", id, "1", status, "" + page);
                        } else {
                            partyList(AppUtil.getUserId(getActivity()), "0", id, "1", status, "" + page);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The first load always asks for page "1", and that response replaces whatever list is
        // held; later pages count on from it.
        page = 1;
        if(switchs !=null ) {
            if (type == 0) {
                partyList(AppUtil.getUserId(getActivity()), "1", id, "0", status, "1");
            } else {
                partyList(AppUtil.getUserId(getActivity()), "0", id, "0", status, "1");
            }
        }else {
            if (type==0){
                partyList(AppUtil.getUserId(getActivity()), "1", id, "1", status, "1");
            }else {
                partyList(AppUtil.getUserId(getActivity()), "0", id, "1", status, "1");
            }
        }

    }


    /**
     * pages is final so the response handler can compare it; only the exact string "1" counts as a
     * first page.
     */
    public void partyList(String userId, String isGood, String articleClassId, String belongClass, String status, final String pages) {
        HttpManager.getInstance()
                .partyList(userId, isGood, articleClassId, belongClass, status, pages)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<PartyListBean>() {
                    @Override
                    public void onNext(PartyListBean partyListBean) {
                        loadingFinished();
                        // Example: page "1" returns 10 items, so page becomes 2 and the next
                        // scroll asks for "2"; if that returns none, page stays 2 and isScroll
                        // turns false.
                        if (partyListBean.getInfoList().size() > 0) {
                            page++;
                            isScroll = true;
                        } else {
                            isScroll = false;
                        }

                        if (pages.equals("1")) {
                            // The response's own list becomes listBeans, so later pages are
                            // appended to that list object.
                            listBeans = partyListBean.getInfoList();
                        } else {
                            listBeans.addAll(partyListBean.getInfoList());
                        }

                        if (listBeans.size() == 0) {
                            imgNull.setVisibility(View.VISIBLE);
                        } else {
                            imgNull.setVisibility(View.GONE);
                        }

                        // The adapter gets the whole list on each response, with the same flag the
                        // requests derived from switchs.
                        collectRvAdapter.setListBeans(listBeans, switchs == null ? "1" : "0");
                    }
                }, this));
    }
}
