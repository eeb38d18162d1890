/*
 * Shows a paged list from PaiApi.requestActiveList in a pull-to-refresh RecyclerView. init does
 * nothing; onLazyLoad creates the API, registers on the event bus, builds the views and listeners
 * and loads page 1. loadData, renderEntity and the listeners share page, canLoadMore and
 * firstLoad: page advances only after a non-empty successful response, canLoadMore is false while
 * a request is in flight, and firstLoad decides whether progress and errors use the full-screen
 * loading view or the list footer. A FollowResultEvent updates one listed user's follow state, and
 * onDestroy tears the rest down.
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
import com.pelmevex.app21751.entity.pai.Pai24hActiveEntity;
import com.pelmevex.app21751.fragment.pai.adapter.Pai24hActiveAdapter;

import com.squareup.okhttp.Request;
import core.app.base.api.PaiApi;
import lib.base.core.callback.JsonCallback;
import shared.framework.core.event.FollowResultEvent;
import core.utils.common.Logger;

public class Pai24hActiveFragment extends BaseLazyFragment {
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;
    public PaiApi<Pai24hActiveEntity> pageLoader;
    public Pai24hActiveAdapter adapter;

    public LinearLayoutManager layoutManager;
    public int type = 1;
    public boolean firstLoad = true;
    public int page = 1;
    public boolean canLoadMore = true;

    /**
     * Messages come from the adapter, which receives this handler; what 1204 re-requests the
     * current page and sets the footer to state 5.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1204) {
                loadData();
                adapter.setFooterState(5);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    /**
     * Runs in place of init; the API must exist and the views be set up before loadData, which
     * uses both.
     */
    @Override
    public void onLazyLoad() {
        pageLoader = new PaiApi<Pai24hActiveEntity>();
        MyApplication.getBus().register(this);
        setupViews();
        loadData();
    }

    @Override
    public void init() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending 1204 message before the handler is released, then detaches the adapter
        // and leaves the bus so no further event reaches the cleared adapter.
        handler.removeMessages(1204);
        handler = null;
        pageLoader = null;
        adapter = null;
        layoutManager = null;
        recyclerView.setAdapter(null);
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only successful follow changes are applied; the adapter gets the user id and the new follow
     * state.
     */
    public void onEventMainThread(FollowResultEvent event) {
        Logger.debug("onEventMainThread", "24 active: " + event.isSuccess());
        if (event.isSuccess()) {
            adapter.updateFollowState(event.getUserId(), event.isFollow());
        }
    }

    public final void loadData() {
        // Records the page this request is for. If a refresh resets page while page 3 is loading,
        // page becomes 1 and the late page-3 response is dropped instead of being appended to the
        // new list.
        final int requestPage = page;
        pageLoader.requestActiveList(page, type, new JsonCallback<Pai24hActiveEntity>() {
            @Override
            public void onSuccess(Pai24hActiveEntity response) {
                super.onSuccess(response);
                if (requestPage != page) {
                    return;
                }
                renderEntity(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // Runs after success or error: it re-enables load-more and stops the spinner,
                    // and any exception here is only printed.
                    canLoadMore = true;
                    if (swiperefreshlayout != null&&swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Blocks the scroll listener from starting a second request; the full-screen
                // loader is used only until the first successful load.
                canLoadMore = false;
                if(firstLoad){
                    loadingView.showLoading(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int resultCode) {
                try {
                    // firstLoad stays true until a successful response, so errors before then show
                    // the full-screen failure view whose retry calls loadData; later errors only
                    // set footer state 8.
                    if (firstLoad) {
                        loadingView.showFailed(resultCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        adapter.setFooterState(8);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }


            }
        });
    }

    public final void setListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets page to 1 so renderEntity clears and refills the list; the page check in
                // loadData drops any older response still in flight.
                adapter.setFooterState(5);
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Uses the last completely visible item, so the final row must be fully on screen;
                // unlike the red packet list, scroll direction is not checked.
                int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastPosition + 1 == adapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore) {
                    adapter.setFooterState(5);
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public final void setupViews() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new Pai24hActiveAdapter(getContext(), handler);
        recyclerView.setAdapter(adapter);
        // Listeners are attached last because both use adapter and layoutManager, which are
        // created just above.
        setListeners();
    }


    /**
     * Turns a response into view state. A non-zero ret is handled like a network error; a success
     * dismisses the first-load view once, then either marks the end of data or adds the items.
     */
    public final void renderEntity(Pai24hActiveEntity entity) {
        if (entity.getRet() != 0) {
            if (firstLoad) {
                loadingView.showFailed(entity.getRet());
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            } else {
                adapter.setFooterState(8);
            }
        } else {
            if (firstLoad) {
                loadingView.dismissLoadingView();
                firstLoad = false;
            }
            // An empty page sets footer state 7 and does not advance page; an empty page 1 clears the list.
            if (entity.getData().size() == 0) {
                if (page == 1) {
                    adapter.clear();
                }
                adapter.setFooterState(7);
            } else {
                if (adapter == null) {
                    adapter = new Pai24hActiveAdapter(mContext, handler);
                }
                if (page == 1) {
                    adapter.clear();
                    adapter.addData(entity.getData());
                    // Each non-empty page advances page by one: a first page of 10 items clears
                    // the list, shows them and sets page to 2, so the next scroll load requests
                    // page 2.
                    page++;
                } else {
                    adapter.addData(entity.getData());
                    page++;
                }
                adapter.setFooterState(6);
            }
        }
    }
}
