/*
 * Shows a paged list of active users with pull-to-refresh and load-more, and keeps follow states
 * in step with FollowResultEvent messages from the application bus. init registers on the bus,
 * creates the API, wires the views and loads the first page; onLazyLoad is empty. Each request
 * goes through loadData, and handleEntity applies the result: it clears on page 1, appends rows,
 * advances page and sets the adapter footer. hasMore acts as an in-flight flag set by the request
 * callbacks, and firstLoad decides whether failures use the full-screen loading view or the
 * footer.
 */
package com.pelmevex.app21751.fragment.pai;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseLazyFragment;
import com.pelmevex.app21751.entity.pai.PaiTotalActiveEntity;
import com.pelmevex.app21751.fragment.pai.adapter.PaiTotalActiveAdapter;

import core.utils.common.Logger;
import core.app.base.api.PaiApi;
import lib.base.core.callback.JsonCallback;
import shared.framework.core.event.FollowResultEvent;
import com.squareup.okhttp.Request;

public class PaiTotalActiveFragment extends BaseLazyFragment {

    public SwipeRefreshLayout      swiperefreshlayout;
    public RecyclerView            recyclerView;


    /**
     * Stays true until the first successful response. While it is true, failures replace the whole
     * screen with the failure view instead of changing the footer.
     */
    public boolean                    firstLoad     = true;
    public int                        page          = 1;
    /**
     * False only while a request is in flight: onBefore clears it and onAfter sets it again after
     * every response, including an empty page. So it guards against duplicate scroll loads rather
     * than ending paging.
     */
    public boolean                    hasMore       = true;
    public PaiTotalActiveAdapter      adapter;
    public LinearLayoutManager        layoutManager;
    public PaiApi<PaiTotalActiveEntity> dataRequest;

    /**
     * The adapter receives this handler. Message 1204 loads the page the field currently holds and
     * sets footer 5 right after the request is sent, before any result arrives.
     */
    public Handler                    handler       = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1204){
                loadData();

                adapter.setFooterState(5);
            }
        }
    };

    @Override
    public void onLazyLoad() {

    }


    @Override
    public void init() {

        MyApplication.getBus().register(this);
        dataRequest = new PaiApi<>();
        initView();
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending 1204 messages are dropped before the handler is nulled. Nulling adapter makes
        // late responses stop at handleEntity's null check and makes onError skip the footer.
        handler.removeMessages(1204);
        handler = null;
        dataRequest = null;
        adapter = null;
        layoutManager = null;
        recyclerView.setAdapter(null);

        MyApplication.getBus().unregister(this);
    }

    /**
     * Failed follow results are ignored, and successful ones update the matching user's follow
     * state in the list.
     */
    public void onEventMainThread(FollowResultEvent event){
        Logger.debug("onEventMainThread", "total active: "+event.isSuccess());
        if (!event.isSuccess()){
            return;
        }

        adapter.updateFollowState(event.getUserId(), event.getFollowStatus());
    }


    /**
     * 加载数据
     */
    public final void loadData(){
        // The second argument is always 0 here. page is read when the request is built, so each
        // call asks for the page the field holds at that moment.
        dataRequest.getTotalActive(page, 0, new JsonCallback<PaiTotalActiveEntity>() {
            @Override
            public void onSuccess(PaiTotalActiveEntity paiTotalActiveEntity) {
                super.onSuccess(paiTotalActiveEntity);
                handleEntity(paiTotalActiveEntity);

            }

            @Override
            public void onAfter() {
                super.onAfter();
                hasMore = true;
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                hasMore = false;
                // The full-screen loading view is used only before the first success; later loads
                // rely on the footer or the refresh spinner.
                if (firstLoad) {
                    loadingView.showLoading(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int ret) {
                try {

                    // Mirrors handleEntity's failure path. Before the first success, the failure
                    // view offers a retry of the same page; afterwards footer 8 is shown. adapter
                    // is checked because onDestroy may have nulled it.
                    if (firstLoad) {
                        loadingView.showFailed(ret);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        if (adapter != null){
                            adapter.setFooterState(8);
                        }
                    }
                } catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        });
    }


    /**
     * 初始化监听者
     */
    public final void initListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                adapter.setFooterState(5);
                page = 1;
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // State 0 is SCROLL_STATE_IDLE. When scrolling stops with the last adapter item
                // visible and no request in flight, footer 5 is set and the next page is
                // requested.
                if (lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (newState == 0) {
                        if (hasMore) {
                            adapter.setFooterState(5);
                            loadData();
                        }

                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * 初始化
     */
    public final void initView() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PaiTotalActiveAdapter(getContext(), handler);
        recyclerView.setAdapter(adapter);
        // Listeners are attached only after the adapter exists, since both listeners read adapter.
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paitotalhactive;
    }


    /**
     * 处理数据
     */
    public final void handleEntity(PaiTotalActiveEntity entity) {
        // A null adapter means onDestroy has already run, so a late response is dropped.
        if (adapter == null) {
            return;
        }
        // A non-zero ret leaves page unchanged, so a retry or the next scroll asks for the same
        // page again.
        if (entity.getRet() != 0) {// 加载失败
            if (firstLoad) {// 初始化加载就失败
                loadingView.showFailed(entity.getRet());
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        loadData();
                    }
                });
            } else {// 上拉加载失败
                adapter.setFooterState(8);
            }

            return;
        }

        if (firstLoad) {
            loadingView.dismissLoadingView();
            firstLoad = false;
        }

        // page advances even on an empty result. An empty page 1 clears the list, shows footer 7
        // and moves page to 2.
        if (entity.getData().size() == 0) {
            if (page == 1) {
                adapter.clear();
            }
            adapter.setFooterState(7);
            page++;
            return;
        }

        // A refresh with 10 rows clears the old rows, appends the 10, moves page from 1 to 2 and
        // sets footer 6. On page 3 the rows are only appended, and page becomes 4.
        if (page == 1) {
            adapter.clear();
            adapter.addData(entity.getData());
            page++;
        } else {
            adapter.addData(entity.getData());
            page++;
        }
        adapter.setFooterState(6);
    }


}
