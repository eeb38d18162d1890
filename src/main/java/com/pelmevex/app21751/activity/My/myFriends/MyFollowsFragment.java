/*
 * Shows the users being followed as a paged, pull-to-refresh list, requesting list type 1 from
 * getFriendList. init registers the fragment on the app bus, builds the views and loads page 1.
 * Each response clears and refills the list on page 1 or appends on later pages, then sets the
 * footer state and noMoreData. On page 1 it posts the total count for the tab title. Next pages
 * load on reaching the end of the list. A ProgressEvent reloads from page 1, an adapter what==1
 * message reloads the current page, and the fragment leaves the bus in onDestroy.
 */
package com.pelmevex.app21751.activity.My.myFriends;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.MyFollowsAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.ResultFriendsEntity;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import common.base.app.event.social.ProfileCountEvent;
import common.base.app.event.user.ProgressEvent;
import core.utils.common.Logger;
import com.squareup.okhttp.Request;

/**
 * 关注
 */
public class MyFollowsFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MyFollowsAdapter adapter;

    /**
     * One-based page sent with each request; refresh and ProgressEvent reset it to 1, and the
     * scroll listener increments it.
     */
    public int page = 1;
    /**
     * True after a page shorter than 10 rows. It is also set while a next-page request is pending,
     * to block duplicate loads.
     */
    public boolean noMoreData = false;

    public ApiRequest<ResultFriendsEntity> request;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follows;
    }

    @Override
    public void init() {
        initView();

        loadData();
    }

    /**
     * No full-screen loading view is shown before requests here; onBefore only calls super.
     */
    public final void loadData() {
        request.getFriendList(1, page, new JsonCallback<ResultFriendsEntity>() {
            @Override
            public void onSuccess(ResultFriendsEntity resultFriendsEntity) {
                super.onSuccess(resultFriendsEntity);
                try {
                    loadingView.dismissLoadingView();
                    // Only ret 0 with a non-null list counts as success.
                    if (resultFriendsEntity.getRet() == 0 && resultFriendsEntity.getData() != null && resultFriendsEntity.getData().getList() != null) {
                        int size = resultFriendsEntity.getData().getList().size();
                        if (page == 1) {
                            adapter.clear();
                            if (size == 0) {
                                loadingView.showEmpty(R.mipmap.icon_empty, "去关注些大神吧");
                            }
                            // The count goes in the second slot with the first left empty, so
                            // MyFriendActivity updates only the matching tab title.
                            MyApplication.getBus().post(new ProfileCountEvent("", resultFriendsEntity.getData().getCount()));
                        }
                        adapter.addData(resultFriendsEntity.getData().getList());
                        updateFooterState(size);
                        // Example: 10 rows keeps paging open, while 6 rows ends it.
                        if (size < 10) {
                            noMoreData = true;
                        } else {
                            noMoreData = false;
                        }
                    } else {
                        // Footer state 3 marks any failure. Only page 1 shows the failed view,
                        // whose click retries page 1.
                        adapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed(false, resultFriendsEntity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        }
                    }
                    // Stops the refresh spinner on both the success and failed-ret paths.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int errno) {
                try {
                    adapter.setFooterState(3);
                    if (page == 1) {
                        loadingView.showFailed(false, errno);
                        loadingView.setOnFailedClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                MyFollowsFragment.this.loadData();
                            }
                        });
                    }
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public final void initView() {
        // The guard stops a repeated initView from registering this fragment twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // Created here, so loadData must not run before initView.
        request = new ApiRequest<>();
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });

        // The adapter can post what==1 on this handler to reload the current page.
        adapter = new MyFollowsAdapter(getContext(), this.handler);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Kept current by onScrolled for the idle check below.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 20 items and last visible position 19, 19+1 == 20 triggers the
                // next page. noMoreData is set first so repeated idle events don't send the same
                // page twice.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && !noMoreData) {
                    noMoreData = true;
                    page++;
                    loadData();
                    Logger.log("onScrollStateChanged==》", "到底啦");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    // 满一页时可加载更多，否则显示到底
    public final void updateFooterState(int size) {
        // Example: 10 rows gives state 1, while 0 to 9 rows give state 2.
        if (size >= 10) {
            adapter.setFooterState(1);
        } else if (size >= 0 && size < 10) {
            adapter.setFooterState(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in initView, so the bus no longer delivers events to a
        // destroyed fragment.
        MyApplication.getBus().unregister(this);
    }

    // 收到事件后从第一页重新加载
    public void onEvent(ProgressEvent event) {
        try {
            // Resetting page first makes the response clear the list instead of appending to it.
            page = 1;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only what==1 triggers a reload, and returning false lets Handler's own handleMessage also
     * run.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                loadData();
            }
            return false;
        }
    });
}
