/*
 * Shows a home feed of modules from a paged request, with two adapter tabs, pull-to-refresh and
 * load-more on scroll. init builds the views, registers for bus events and starts the first load.
 * Loading state lives in the adapter (current tab, page, cursor, footer state), and requestData
 * reads it when the request is sent. Each refresh bumps refreshGeneration, so responses to
 * requests sent earlier are dropped, and isLoading blocks a scroll-triggered load while one is in
 * flight. Bus events from other screens change likes, replies and deleted posts in place.
 */
package com.pelmevex.app21751.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app21751.base.BaseHomeFragment;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.qianfanyun.base.entity.BaseEntity;
import callback.HttpCallback;
import com.pelmevex.app21751.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app21751.entity.pai.ViewState;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app21751.wedgit.QFSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import retrofit2.Call;
import api.PaiService;
import lib.app.base.data.DataContainer;
import lib.app.base.event.DeletePostEvent;
import com.qianfanyun.base.entity.event.LoginEvent;
import lib.app.base.event.ReLoginEvent;
import lib.app.base.event.home.FeedLoadMoreEvent;
import lib.app.base.event.home.FeedUpdateEvent;
import app.social.AdapterSlice;
import app.social.ReplyWrapper;
import app.social.SelectionState;
import lib.app.base.widget.tabbar.OnCenterDoubleClickListener;
import network.ApiClient;

/**
 * 自定义首页派Fragment
 *
 */
public class PaiCustomFragment extends BaseHomeFragment {
    public PaiDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    public PaiService api = ApiClient.getInstance().create(PaiService.class);
    public MainTabBar mainTabBar;
    /**
     * Set by requestData and cleared in onAfter; only the scroll listener reads it, so footer
     * clicks and refreshes can still start a request while one is running.
     */
    public boolean isLoading = false;
    /**
     * Bumped on every refresh so responses of requests started before it are ignored.
     */
    private int refreshGeneration = 0;
    public SwipeRefreshLayout.OnRefreshListener refreshListener;

    public PaiCustomFragment() {
        new DataContainer<>();
    }

    public static PaiCustomFragment newInstance(Bundle args) {
        PaiCustomFragment fragment = new PaiCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RecyclerView recyclerView;
    public QFSwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_custom;
    }

    @Override
    public void init() {
        // initViews must come first: it creates the adapter that the tab switch and loadData use
        // below.
        initViews();
        registerEvents();
        // In tab mode 3 the adapter is switched to tab 2 before the first request, so the initial
        // load reads the adapter state after that switch.
        if (ConfigHelper.getPaiTabMode(mContext) == 3) {
            adapter.switchTab(2, 0, 0);
        }
        loadingView.showLoading(true);
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the adapter and leaving the bus here stops late events from reaching a
        // destroyed fragment.
        releaseAdapter(adapter);
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    /**
     * 登陆成功刷新recyclerView
     *
     * @param loginSuccessEvent
     */
    public void onEventMainThread(LoginEvent loginSuccessEvent) {
        // After login the tab bar is redrawn and, once initViews has built the listener, a refresh
        // runs at once, dropping any responses still pending for the old session.
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
        if (refreshListener != null) {
            loadingView.showRefreshLoading();
            refreshListener.onRefresh();
        }
    }

    public void onEventMainThread(ReLoginEvent reLoginEVent) {
        // Same refresh path as a login, without the tab bar redraw.
        if (refreshListener != null) {
            loadingView.showRefreshLoading();
            refreshListener.onRefresh();
        }
    }

    public void onModuleUpdate(Module module) {
        mainTabBar.setModule(module);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Exceptions from the tab bar refresh are printed and swallowed, so onResume always
        // completes.
        try {
            if (mainTabBar != null) {
                mainTabBar.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新
    @Override
    public void scrollToTopAndRefresh() {
        // Jumps to the top at once; the spinner shows now and the refresh starts 1000 ms later. An
        // ongoing refresh is not restarted, so repeated double taps do not stack requests.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // The handler is created on the calling thread, so the delayed refresh runs there;
                // this assumes a UI-thread caller.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onFragmentPause() {
    }


    public void smoothScrollAndRefresh() {
        // Same as scrollToTopAndRefresh but with an animated scroll, and it also checks the
        // refresh layout for null.
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onLazyLoad() {


    }


    public void loadData() {
        requestData(false);
    }

    public final void registerEvents() {
        // Registers this fragment on the app's bus so the onEvent and onEventMainThread methods
        // receive events; onDestroy undoes this.
        MyApplication.getBus().register(this);
        mainTabBar.setOnCenterDoubleClickListener(new OnCenterDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                scrollToTopAndRefresh();
            }
        });
    }

    public final void initViews() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Bumping the generation first makes every callback of a request sent earlier
                // return early, so an old page cannot land in the reset adapter. The adapter is
                // then released and reset, and the first page is loaded.
                refreshGeneration++;
                releaseAdapter(adapter);
                refreshAdapter();
                loadData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int totalItemCount = adapter.getItemCount();
                // Load-more fires only when scrolling stops with the last adapter item visible.
                // For example, with 20 items the last visible position must be 19. The adapter
                // must also be in its load-more state and no request may be running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()
                        && adapter.isLoadMoreState() && !isLoading) {
                    adapter.nextPage();
                    adapter.setFooterState(1103);
                    loadData();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Records the last visible position on each scroll for the idle check above.
                int firstVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                lastVisibleItem = firstVisibleItemPosition;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the RecyclerView's view pool and layout manager, and the divider
        // reads the adapter's module adapters, so the layout manager has to exist before either is
        // built.
        adapter = new PaiDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getModuleAdapters()));
        recyclerView.setAdapter(adapter);
        adapter.setTabListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first visible position and its pixel top are passed to switchTab, so the
                // adapter can keep the old tab's scroll place.
                final int currentPosition = layoutManager.findFirstVisibleItemPosition();
                boolean hasData;
                // Tab bar index 0 maps to adapter tab 1, and any other index maps to tab 2.
                if (tab.getPosition() == 0) {
                    hasData = adapter.switchTab(1, currentPosition, findItemTop(currentPosition));
                } else {
                    hasData = adapter.switchTab(2, currentPosition, findItemTop(currentPosition));
                }
                // When switchTab returns true, the list is pinned to the last header row if the
                // user had scrolled past it, and a request with clearPage true follows. When it
                // returns false, the new tab's saved position and offset are restored.
                if (hasData) {
                    if (currentPosition >= adapter.getHeadCount() - 1) {
                        layoutManager.scrollToPositionWithOffset(adapter.getHeadCount() - 1, 0);
                    }
                    adapter.setFooterState(1107);
                    requestData(true);
                } else {
                    if (currentPosition >= adapter.getHeadCount()) {
                        ViewState viewState = adapter.getCurrentState();
                        layoutManager.scrollToPositionWithOffset(viewState.getPosition(), viewState.getOffset());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        adapter.setFooterListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // 1106 is the footer state set after a failed load, so a tap on that footer
                // retries the same page.
                if (state == 1106) {
                    loadData();
                }
            }
        });
        // Retry from the full-screen failure view shows the loader again and repeats the request.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                loadData();
            }
        });
    }

    public final void refreshAdapter() {
        adapter.reset();
    }

    public final int findItemTop(int position) {

        // findViewByPosition returns null for a position that is not laid out, so the top falls
        // back to 0.
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            return view.getTop();
        }
        return 0;
    }


    public void requestData(final boolean clearPage) {
        isLoading = true;
        // Generation, tab, page and cursor are captured when the request is sent, so the response
        // is applied to the tab that asked for it even if the user has switched tabs since.
        final int generation = refreshGeneration;
        final int currentTab = adapter.getCurrentTab();
        final int currentPage = adapter.getPage();
        final int cursor = adapter.getCursor();
        api.getModuleData(adapter.getCurrentTab(), currentPage, cursor).
                enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // Stale responses return here without touching isLoading; the newer
                        // request has set it already.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        try {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            isLoading = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        try {
                            loadingView.dismissLoadingView();
                            // Any non-empty top, head or feed list gives footer state 1104, and an
                            // all-empty response gives 1105.
                            boolean hasTop = data.getData().getTop() != null && data.getData().getTop().size() > 0;
                            boolean hasHead = data.getData().getHead() != null && data.getData().getHead().size() > 0;
                            boolean hasFeed = data.getData().getFeed() != null && data.getData().getFeed().size() > 0;
                            if (hasTop || hasHead || hasFeed) {
                                adapter.setFooterState(1104);
                            } else {
                                adapter.setFooterState(1105);
                            }
                            // The first page clears the tab's items before binding, and later
                            // pages append to what is shown.
                            if (currentPage == 1) {
                                adapter.clearTabItems(currentTab);
                                adapter.bindData(data.getData(), currentTab);
                            } else {
                                adapter.bindData(data.getData(), currentTab);
                            }

                            // The cursor from the response is stored for the captured tab and is
                            // read by the next page request.
                            adapter.setCursor(data.getData().getCursor(), currentTab);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        try {
                            // Failure footer 1106 makes a footer tap retry through loadData.
                            adapter.setFooterState(1106);
                            if (currentPage == 1) {

                                // On a first-page failure, a tab switch (clearPage true) shows the
                                // error inside the list with a retry that repeats the tab request.
                                // A plain load shows the full-screen failure view instead.
                                if (clearPage) {
                                    adapter.showLoadingError(code, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestData(true);
                                        }
                                    });
                                } else {
                                    loadingView.showFailed(true, code);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int retCode) {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        loadingView.dismissLoadingView();
                        // Footer state 3 stays only for a first page; a later page overwrites it
                        // with 1106 below so the footer offers a retry.
                        adapter.setFooterState(3);
                        if (currentPage == 1) {
                            if (clearPage) {
                                adapter.showLoadingError(retCode, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestData(true);
                                    }
                                });
                            } else {
                                loadingView.showFailed(true, retCode);
                            }
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                });
    }

    public void onEvent(SelectionState selectionState) {
        // Like state changes from other screens are applied in place by sort index, with no
        // reload.
        adapter.setLiked(selectionState.getSortIndex(), selectionState.getSelected());
    }

    public void onEvent(final ReplyWrapper replyWrapper) {
        adapter.addReply(replyWrapper.getFloor(), replyWrapper.getReply());
    }

    public void onEvent(final AdapterSlice adapterSlice) {
        // Removes count replies starting at start; the slice is taken as sent in the event.
        adapter.removeReply(adapterSlice.getStart(), adapterSlice.getCount());
    }

    public void onEvent(final FeedLoadMoreEvent loadMoreEvent) {

    }

    public void onEvent(final FeedUpdateEvent updateEvent) {

    }

    public void onEvent(final DeletePostEvent deletePostEvent) {
        // A post deleted elsewhere is removed from the list by id.
        adapter.removeById(deletePostEvent.getPostId());
    }
}
