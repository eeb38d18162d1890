/*
 * Shows a pull-to-refresh, paged feed of module data from getMyReplyForumList. init wires the
 * swipe refresh, the bottom-scroll listener and the failed and empty views so that each one calls
 * loadData. loadData fetches the current page and passes the result to the delegate adapter. The
 * page and isLoading fields are shared by the listeners and the callbacks: refresh sets page back
 * to 1 and scrolling to the end increments it. Each callback compares the page it was issued for
 * with the current page before it touches the UI.
 */
package com.pelmevex.app21751.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import com.squareup.okhttp.Request;

public class MyReplyForumListFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * Guards the load-more path: it is set when a request starts, so a second scroll to the end
     * while a page is in flight starts no new request.
     */
    public boolean isLoading = false;
    /**
     * One-based number of the page to request next; refresh resets it to 1 and each load-more
     * increments it.
     */
    public int page = 1;
    public ApiRequest<ModuleDataEntity> dataRequest;

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        dataRequest = new ApiRequest<>();
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page; the success callback then clears the
                // adapter before adding the new data.
                page = 1;
                loadData();
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // 创建布局逻辑类
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider needs the adapter's module list, so the adapter must exist before this
        // decoration is added.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getModuleAdapters()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the last adapter position visible; with 20
                // items, findLastVisibleItemPosition must return 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ((layoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount())) {
                    // Both the adapter's own load-more flag and isLoading must allow it, so
                    // repeated idle events at the bottom issue a single request.
                    if (adapter.isLoadMoreState() && !isLoading) {
                        // 底部 加载更多
                        isLoading = true;
                        // page is advanced before loadData, so the request and its requestPage
                        // snapshot both use the new number.
                        page++;
                        // Footer state code 1103 is set while the next page is in flight.
                        adapter.setFooterState(1103);
                        loadData();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // 初始化加载失败页面点击事件
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both retry handlers show the loading view again and request the current page
                // without changing page.
                loadingView.showLoading(false);
                loadData();
            }
        });
        // 初始化空页面点击事件
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData();
            }
        });
        // First load: show the loading view, then fetch page 1.
        loadingView.showLoading(false);
        loadData();
    }

    public void loadData() {
        isLoading = true;
        // Snapshot of the page this request is for, and the callbacks drop their work when page
        // has moved on. For example, a refresh that resets page to 1 while page 3 is loading makes
        // the page 3 response ignored.
        final int requestPage = page;
        dataRequest.getMyReplyForumList(page, new JsonCallback<ModuleDataEntity>() {
            @Override
            public void onSuccess(ModuleDataEntity entity) {
                super.onSuccess(entity);
                if (requestPage != page) {
                    return;
                }
                try {
                    // ret 0 is success, and any other value takes the failure branch.
                    if (entity.getRet() == 0) {
                        if (loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }
                        // The footer code depends on whether the response has any top, head or
                        // feed entries; a null or empty list in all three selects 1105.
                        if (((entity.getData().getTop() != null && entity.getData().getTop().size() > 0)
                                || (entity.getData().getHead() != null && entity.getData().getHead().size() > 0)
                                || (entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0))) {
                            adapter.setFooterState(1104);
                        } else {
                            adapter.setFooterState(1105);
                        }
                        // Page 1 replaces the list content, and later pages append to it.
                        if (page == 1) {
                            // 清除 数据
                            adapter.clearAll();
                            adapter.addData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }
                    } else {
                        adapter.setFooterState(3);
                        // 处理 提示信息
                        if (page == 1) {
                            loadingView.showFailed(false, entity.getRet());
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (requestPage != page) {
                    return;
                }
                try {
                    // Stops the refresh spinner if a pull to refresh started this request; the
                    // null check covers a view that was not bound.
                    if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Releases the load-more guard that was set when this request started.
                    isLoading = false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int ret) {
                if (requestPage != page) {
                    return;
                }
                try {
                    // Errors mark the footer, and on page 1 they also show the full-screen failure
                    // view with the error code.
                    adapter.setFooterState(1106);
                    if (page == 1) {
                        // 处理 提示信息
                        loadingView.showFailed(ret);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }
}
