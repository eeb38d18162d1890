/*
 * Lists the user's published posts as info-flow modules with pull-to-refresh and load-on-scroll
 * paging. init sets up the layout manager, delegate adapter and listeners, then starts loadData
 * for page 1. Every refresh, scroll-to-end and retry goes through loadData, which requests the
 * shared pageIndex. The isLoading flag stops the scroll listener from starting a second load while
 * one is pending. Each callback drops its reply when pageIndex has moved on since the request was
 * sent.
 */
package com.pelmevex.app21751.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import com.squareup.okhttp.Request;

public class MyPublishForumListFragment extends BaseFragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    public ApiRequest<ModuleDataEntity> dataLoader;
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * True while a request is pending; set in loadData and cleared in onAfter for the current
     * page.
     */
    public boolean isLoading = false;
    /**
     * Page numbers start at 1; a refresh returns to 1, which clears the adapter when the reply
     * arrives.
     */
    public int pageIndex = 1;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publis_forum_list;
    }

    @Override
    public void init() {
        getContext();
        dataLoader = new ApiRequest<>();
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData();
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // The delegate adapter shares the RecyclerView's view pool and layout manager, and the
        // divider is built from the same module adapters.
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getModuleAdapters()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        //recyclerView分页
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loading more needs the list at rest with its final row visible, the adapter
                // still in load-more state and no load pending. The page number is raised before
                // loadData reads it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount()) {
                    if (adapter.isLoadMoreState() && !isLoading) {
                        isLoading = true;
                        pageIndex++;
                        adapter.setFooterState(1103);
                        loadData();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both retry paths show the loading view again and reload the current pageIndex.
                loadingView.showLoading(false);
                loadData();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData();
            }
        });
        loadingView.showLoading(false);
        loadData();
    }

    /**
     * Requests pageIndex and keeps that page in requestPage so the callbacks can tell stale
     * replies apart.
     */
    public void loadData() {
        isLoading = true;
        final int requestPage = pageIndex;
        dataLoader.loadPage(pageIndex, new JsonCallback<ModuleDataEntity>() {

            @Override
            public void onSuccess(ModuleDataEntity entity) {
                super.onSuccess(entity);
                // If a refresh or later scroll changed pageIndex meanwhile, this reply is dropped;
                // a page-3 reply arriving after a refresh set pageIndex back to 1 is ignored.
                if (requestPage != pageIndex) {
                    return;
                }
                // Exceptions from the entity or views are caught and printed, so a malformed reply
                // is logged instead of crashing.
                try {
                    if (entity.getRet() == 0) {
                        if (loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }
                        // Footer state 1104 is set when top, head or feed holds at least one
                        // entry, and 1105 when all three are null or empty.
                        if ((entity.getData().getTop() != null && entity.getData().getTop().size() > 0)
                                || (entity.getData().getHead() != null && entity.getData().getHead().size() > 0)
                                || (entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0)
                                ) {
                            adapter.setFooterState(1104);
                        } else {
                            adapter.setFooterState(1105);
                        }

                        // Page 1 replaces all content; later pages append.
                        if (pageIndex == 1) {
                            adapter.clearAll();
                            adapter.addData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }
                    } else {
                        // A non-zero ret shows the failure view on page 1; later pages keep the
                        // list and move the footer on to 1106 after the 3 set here.
                        adapter.setFooterState(3);// 设置上次加载的状态为错误

                        if (pageIndex == 1) {
                            loadingView.showFailed(false, entity.getRet());

                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stale replies skip this step, so isLoading stays true until the reply for the
                // current page finishes.
                if (requestPage != pageIndex) {
                    return;
                }
                try {
                    // swipeRefreshLayout becomes null after unbinding, hence the check.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    isLoading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);


            }

            @Override
            public void onError(Request call, Exception e, int statusCode) {
                if (requestPage != pageIndex) {
                    return;
                }
                try {
                    // A failed request sets footer 1106; only on page 1 does it also replace the
                    // screen with the failure view.
                    adapter.setFooterState(1106);// 设置上次加载的状态为错误
                    if (pageIndex == 1) {
                        loadingView.showFailed(statusCode);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        });
    }
}
