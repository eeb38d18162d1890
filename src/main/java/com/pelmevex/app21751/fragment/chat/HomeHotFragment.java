/*
 * Shows a paged list of hot threads, asked for with the "hits" order. Pull-to-refresh reloads page
 * 1, and scrolling to the end while idle asks for the next page. Every load carries a generation
 * number, and replies from an older load are dropped. Messages sent by the adapter through the
 * shared handler also trigger a load of the current page.
 */
package com.pelmevex.app21751.fragment.chat;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.Forum_48HotActivityAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.forum.Forum_48HotActivityEntity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * Today's hot threads, most read first: pull to refresh, the next page at the end of the list.
 */
public class HomeHotFragment extends BaseFragment {
    private SwipeRefreshLayout refreshLayout;
    private Forum_48HotActivityAdapter adapter;
    /**
     * The page that load() asks for; refresh sets it to 1 and the scroll listener adds one before
     * loading.
     */
    private int page = 1;
    /**
     * Set while a request is in flight, so the scroll listener won't ask for another page
     * meanwhile.
     */
    private boolean loading;
    /**
     * False once a page comes back with fewer than 10 items, which stops further paging until a
     * new load says otherwise.
     */
    private boolean hasMore = true;
    /**
     * Counts loads; a reply is acted on only if no newer load has started since its request was
     * sent.
     */
    private int generation;

    /**
     * The adapter receives this handler; any message it sends reloads the current page on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        load();
        return true;
    });

    public static HomeHotFragment newInstance() {
        return new HomeHotFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_hot;
    }

    @Override
    protected void init() {
        refreshLayout = getView().findViewById(R.id.swiperefreshlayout);
        final RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Forum_48HotActivityAdapter(mContext, new ArrayList<>(), handler);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            load();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // The next page is asked for only when scrolling stops with the last item visible.
                // For example, with 20 items and the last visible position at 19, 19 + 1 equals 20
                // and page goes from 1 to 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    load();
                }
            }
        });
        loadingView.setOnFailedClickListener(v -> load());
        loadingView.showLoading();
        load();
    }

    private void load() {
        loading = true;
        // These are captured now because page and generation may change before the reply arrives.
        final int requested = page;
        final int current = ++generation;
        new ApiRequest<Forum_48HotActivityEntity>().requestHotList(requested, "hits", new JsonCallback<Forum_48HotActivityEntity>() {
            @Override
            public void onSuccess(Forum_48HotActivityEntity entity) {
                if (current != generation) {
                    return;
                }
                if (entity.getRet() != 0) {
                    onFailed(entity.getRet());
                    return;
                }
                loadingView.dismissLoadingView();
                // A first page replaces the list, and an empty first page shows the empty view;
                // later pages are appended to the end.
                if (requested == 1) {
                    adapter.clear();
                    if (entity.getData().isEmpty()) {
                        loadingView.showEmpty();
                    }
                }
                adapter.addData(entity.getData(), adapter.getItemCount());
                // A full page is 10 or more items: 10 keeps paging on, and 7 ends it.
                hasMore = entity.getData().size() >= 10;
                adapter.setFooterState(hasMore ? 4 : 2);
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                if (current != generation) {
                    return;
                }
                onFailed(statusCode);
            }

            @Override
            public void onAfter() {
                // A superseded request also leaves loading and the refresh spinner alone, because
                // they belong to the newer request.
                if (current != generation) {
                    return;
                }
                loading = false;
                refreshLayout.setRefreshing(false);
            }

            private void onFailed(int code) {
                // A failed first page fills the whole screen with the failure view; a later page
                // only changes the footer.
                if (requested == 1) {
                    loadingView.showFailed(code);
                } else {
                    adapter.setFooterState(3);
                }
            }
        });
    }
}
