/*
 * Shows the user's fans as a paged, pull-to-refresh list, requesting list type 0 from
 * getFriendList. init builds the views and then runs the first loadData. Each response clears and
 * refills the adapter on page 1 or appends to it on later pages, then sets the footer state and
 * noMoreData. Pull-to-refresh, the end-of-list scroll listener and the adapter's what==1 handler
 * message all call loadData again. On page 1 the total count is posted on the app bus so the host
 * activity can update its tab title.
 */
package com.pelmevex.app21751.activity.My.myFriends;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.MyFansAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.ResultFriendsEntity;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import common.base.app.event.social.ProfileCountEvent;
import core.utils.common.Logger;
import com.squareup.okhttp.Request;

/**
 * 粉丝
 */
public class MyFansFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MyFansAdapter adapter;

    /**
     * One-based page sent with each request; pull-to-refresh resets it to 1 and the scroll
     * listener increments it before asking for the next page.
     */
    public int page = 1;
    /**
     * Set true when a page returns fewer than 10 rows. The scroll listener also sets it while a
     * next-page request is pending, so a second idle event can't request the same page.
     */
    public boolean noMoreData = false;
    /**
     * Lets onBefore show the full-screen loading view only for the very first request.
     */
    public boolean firstLoad = true;

    public ApiRequest<ResultFriendsEntity> request;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public void init() {
        initView();

        loadData();
    }

    /**
     * The callback reads the page field when the response arrives, not the value that was sent,
     * and uses it to decide whether to clear or append.
     */
    public final void loadData() {
        request.getFriendList(0, page, new JsonCallback<ResultFriendsEntity>() {
            @Override
            public void onSuccess(ResultFriendsEntity resultFriendsEntity) {
                super.onSuccess(resultFriendsEntity);
                try {
                    loadingView.dismissLoadingView();
                    // Success needs a ret of 0 plus a non-null data list; anything else goes to
                    // the failure branch.
                    if (resultFriendsEntity.getRet() == 0 && resultFriendsEntity.getData() != null && resultFriendsEntity.getData().getList() != null) {
                        int size = resultFriendsEntity.getData().getList().size();
                        if (page == 1) {
                            adapter.clear();
                            if (size == 0) {
                                loadingView.showEmpty(R.mipmap.icon_empty, "多发点自拍，粉丝就会多多哒~");
                            }
                            // The count fills the first slot and the second is left empty;
                            // MyFriendActivity skips empty counts, so only one tab title changes.
                            MyApplication.getBus().post(new ProfileCountEvent(resultFriendsEntity.getData().getCount(), ""));
                        }
                            adapter.addData(resultFriendsEntity.getData().getList());
                            updateFooterState(size);
                            // A full page is 10 rows. Exactly 10 keeps paging open, while 4 rows,
                            // for example, ends it.
                            if (size < 10) {
                                noMoreData = true;
                            } else {
                                noMoreData = false;
                            }
                    } else {
                        // Any failed page sets footer state 3, but only page 1 swaps in the failed
                        // view, whose click retries. After a later page fails, noMoreData stays
                        // true from the scroll listener, so paging resumes only after a refresh
                        // succeeds.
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
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // Transport errors follow the same path as a non-zero ret, showing errno on page 1.
            @Override
            public void onError(Request request, Exception e, int errno) {
                try {
                    adapter.setFooterState(3);
                    if (page == 1) {
                        loadingView.showFailed(false, errno);
                        loadingView.setOnFailedClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                MyFansFragment.this.loadData();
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

            // Runs before every request, but firstLoad limits the loading view to the first one.
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (firstLoad) {
                    loadingView.showLoading(false);
                    firstLoad = false;
                }
            }
        });
    }

    public final void initView() {
        ButterKnife.bind(getActivity());

        // The request object is created here, so init must call initView before loadData.
        request = new ApiRequest<>();
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the response clear the adapter before refilling it.
                page = 1;
                loadData();
            }
        });

        // Passing the handler lets the adapter post what==1 messages that reload the current page.
        adapter = new MyFansAdapter(getContext(), handler);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Refreshed on every scroll so the idle check can see whether the last adapter
            // position is shown.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 10 items, last visible position 9 gives 9+1 == 10, so page 2 is
                // requested once scrolling stops.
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
        // Example: 10 rows gives state 1, while 3 or 0 rows give state 2.
        if (size >= 10) {
            adapter.setFooterState(1);
        } else if (size >= 0 && size < 10) {
            adapter.setFooterState(2);
        }
    }

    /**
     * Messages other than what==1 are ignored. Returning false lets Handler's own handleMessage
     * run afterwards.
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
