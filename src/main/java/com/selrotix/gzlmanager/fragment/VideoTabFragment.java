/*
 * Lists the video articles of one class and fetches them page by page. initView reads the class id
 * and status, sets up VideoRvAdapter on the list and requests page 1. Scrolling to the last fully
 * visible item requests the next page while isScroll is true. partyList's response handler
 * replaces the list on page "1", appends otherwise, advances page on non-empty results and toggles
 * the empty image, so the listener and the handler share page, isScroll and listBeans.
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
import com.selrotix.gzlmanager.adapter.VideoRvAdapter;
import com.selrotix.gzlmanager.bean.PartyListBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习园地tab标题，收藏，视频课堂，分类tab下的资源fragment
 */

public class VideoTabFragment extends HttpFragment {


    @BindView(R.id.recycler_collect)
    RecyclerView recyclerCollect;
    @BindView(R.id.img_null)
    ImageView imgNull;

    private int type;
    private String id;
    private String status;
    /**
     * Next page number. Each first load of the view sets it to 1, and only a non-empty response
     * advances it.
     */
    private int page;

    private VideoRvAdapter videoAdapter;
    private List<PartyListBean.InfoListBean> listBeans = new ArrayList<>();
    /**
     * Turned false by an empty response, after which scrolling requests nothing more until a
     * non-empty response arrives.
     */
    private boolean isScroll = true;          //看是否加载更多

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        id = getArguments().getString("id");
        status = getArguments().getString("status");

        // Hidden until a response shows an empty list.
        imgNull.setVisibility(View.GONE);

        videoAdapter = new VideoRvAdapter();
        recyclerCollect.setLayoutManager(new LinearLayoutManager(getActivity()));                        //创建并设置Adapter
        recyclerCollect.setAdapter(videoAdapter);

        recyclerCollect.addOnScrollListener(new RecyclerView.OnScrollListener() {                   //滚动到底加载更多
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // When no item is fully visible the position is -1, matching an empty list's size
                // minus one, so an empty list still triggers a request while isScroll is true.
                if (lastItemPosition == listBeans.size() - 1 && isScroll) {
                    // A true result from AppUtil.isFastDoubleClick(500) skips this request.
                    if (AppUtil.isFastDoubleClick(500)) {
                        return;
                    }
                    // Every request sends isGood "0" and belongClass "2", whatever the tab index.
                    partyList(AppUtil.getUserId(getActivity()), "0", id, "2", status, page + "");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The first load asks for page "1", whose response replaces listBeans instead of being
        // appended; later pages count on from it.
        page = 1;
        partyList(AppUtil.getUserId(getActivity()), "0", id, "2", status ,"1");
    }


    public void partyList(String userId, String isGood, String articleClassId, String belongClass, String status, final String pages) {
        HttpManager.getInstance()
                .partyList(userId, isGood, articleClassId, belongClass, status, pages)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<PartyListBean>() {
                    @Override
                    public void onNext(PartyListBean partyListBean) {
                        loadingFinished();
                        // Example: page "1" returns 8 items, so page becomes 2, isScroll stays
                        // true and the list holds those 8; a later empty page "2" leaves page at 2
                        // and sets isScroll false.
                        if (partyListBean.getInfoList().size() > 0) {
                            page++;
                            isScroll = true;
                        } else {
                            isScroll = false;
                        }

                        if (pages.equals("1")) {
                            // Taking the response's list itself means later pages are added to
                            // that list object.
                            listBeans = partyListBean.getInfoList();
                        } else {
                            listBeans.addAll(partyListBean.getInfoList());
                        }

                        if (listBeans.size() == 0) {
                            imgNull.setVisibility(View.VISIBLE);
                        } else {
                            imgNull.setVisibility(View.GONE);
                        }

                        // The whole list is handed over on every response, first page or not.
                        videoAdapter.setListBeans(listBeans);
                    }

                    // Overridden only to call the listener's default error handling; the list and
                    // page stay as they were.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }, this));
    }

}
