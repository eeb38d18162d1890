/*
 * Shows a paged list of shared red packets in a pull-to-refresh RecyclerView, fetching each page
 * through RedPacketApi with the current sortType and page. init builds the adapter and listeners,
 * registers on the application event bus and fetches page 1. A swipe refresh, a
 * RedPacketRefreshEvent and a sort toggle from the Handler all reset page to 1, while scrolling to
 * the bottom increments it. The callback's onBefore and onAfter flip the shared loading flag, and
 * the size of each page sets hasMore, so the scroll listener asks for another page only after the
 * last request has ended and the last page looked full.
 */
package com.pelmevex.app21751.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.packet.RedPacketShareEntity;
import com.pelmevex.app21751.fragment.adapter.RedPacketShareAdapter;

import com.squareup.okhttp.Request;
import lib.common.base.api.RedPacketApi;
import lib.base.core.callback.JsonCallback;
import lib.common.base.event.RedPacketRefreshEvent;

public class RedPacketShareFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RedPacketApi<RedPacketShareEntity> pageLoader;
    public RedPacketShareAdapter adapter;
    public LinearLayoutManager layoutManager;
    // true once the last request has finished
    public boolean loading;
    public int page = 1;
    public boolean hasMore = false;
    public int sortType = 1;

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads it.
     */
    public static RedPacketShareFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        // Views must exist before requestData, because the success callback writes into adapter;
        // registering on the bus lets onEvent reload the list.
        setupViews();
        setupListeners();
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        MyApplication.getBus().register(this);
        requestData();
    }

    /**
     * Fetches one page for the current sortType and page, creating the API object on first use.
     * Callers set page before calling: page 1 replaces the adapter contents and higher pages
     * append. On failure page is not rolled back, so a retry asks for that same page again.
     */
    public final void requestData() {
        if (pageLoader == null) {
            pageLoader = new RedPacketApi<>();
        }
        pageLoader.requestShareList(sortType, page, new JsonCallback<RedPacketShareEntity>() {
            @Override
            public void onSuccess(RedPacketShareEntity response) {
                super.onSuccess(response);
                // Ends the pull-to-refresh spinner if a swipe started this request.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (response.getRet() == 0) {
                    if (loadingView != null) {
                        loadingView.dismissLoadingView();
                    }
                    // Page 1 hands the whole data object and the sort type to the adapter; later
                    // pages append only the list, and a missing data object appends nothing.
                    if (page == 1) {
                        adapter.setData(sortType, response.getData());
                    } else if (response.getData() != null) {
                        adapter.addData(response.getData().getList());
                    }
                    if (response.getData() != null && response.getData().getList() != null) {
                        // More than five items is read as a sign that more may follow: a page of 6
                        // items gives footer 1104 and hasMore true, while 5 or fewer, or no list,
                        // gives 1105 and hasMore false, which stops the scroll listener from
                        // paging.
                        if (response.getData().getList().size() > 5) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                    } else {
                        adapter.setFooterState(1105);
                        hasMore = false;
                    }
                } else {
                    // A non-zero ret shows the full-screen failure view, whose retry re-runs
                    // requestData for the current page; without a loading view only the footer
                    // changes, to 1106.
                    if (loadingView != null) {
                        loadingView.showFailed(response.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Set when the request ends, whether it succeeded or not, which lets the scroll
                // listener load more again.
                loading = true;
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Cleared as the request starts so a second load-more cannot begin while this one
                // is in flight.
                loading = false;
            }

            @Override
            public void onError(Request request, Exception e, int resultCode) {
                super.onError(request, e, resultCode);
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.showFailed(resultCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }
        });
    }

    public final void setupViews() {
        // The adapter is given handler, so messages it sends there can drive the sort toggle and
        // the reload handled below.
        adapter = new RedPacketShareAdapter(mContext, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    public final void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so the success path replaces the list
                // rather than appending to it.
                page = 1;
                requestData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both fields are updated in onScrolled and read once scrolling stops, because
            // onScrollStateChanged carries no position or direction.
            public int lastVisiblePosition;
            public int lastDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pages only when scrolling has stopped with the last adapter item visible, the
                // previous request finished, hasMore set and the last scroll step moving down (dy
                // > 0), so resting at the end after scrolling up does not load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && loading && hasMore && lastDy > 0) {
                    // Footer 1103 is shown while the next page loads, and page is advanced before
                    // the request so the callback appends the result.
                    adapter.setFooterState(1103);
                    page++;
                    requestData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                lastDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops delivering events to a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus handler: shows the loading view and reloads from page 1, keeping the current sort.
     */
    public void onEvent(RedPacketRefreshEvent event) {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        page = 1;
        requestData();
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // switch the sort order and reload from the first page
                    if (sortType == 1) {
                        sortType = 2;
                    } else {
                        sortType = 1;
                    }
                    page = 1;
                    requestData();
                    break;
                // 1103 repeats the request for the current page without changing page or sort.
                case 1103:
                    requestData();
                    break;
            }
        }
    };
}
