/*
 * Shows a paged list fetched with getMyPublishPaiList, with pull-to-refresh and load-more at the
 * bottom. init wires the refresh listener, the scroll tracking and a Handler given to the adapter,
 * and each of these ends in loadData. In loadData, onBefore marks the request as loading and
 * onSuccess fills the adapter and advances page through updatePageState. onAfter stops the refresh
 * spinner. On page 1 a built entry is placed ahead of the server items.
 */
package com.pelmevex.app21751.activity.My.mypai;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.MyPaiPublishAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.my.MyPublishPaiEntity;
import com.pelmevex.app21751.entity.my.PaiImageEntity;
import com.pelmevex.app21751.entity.my.ResultMyPublishPaiEntity;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的拍列表
 */
public class MyPublishPaiFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    public Context context;
    public MyPaiPublishAdapter adapter;
    public ApiRequest<ResultMyPublishPaiEntity> dataRequest;
    /**
     * Next page to request; it advances only through updatePageState after a non-empty page, and
     * refresh resets it to 1.
     */
    public int page = 1;
    /**
     * True until the first request starts; onBefore shows the full-screen loading view only while
     * it is true and then clears it.
     */
    public boolean hasMore = true;
    /**
     * Set in onBefore and cleared in onSuccess and onError; the scroll listener starts no request
     * while it is set.
     */
    public boolean isLoading = false;
    /**
     * The adapter can post a message with what 1 to reload the current page; returning false also
     * lets the Handler's own handleMessage run.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 刷新列表
                    loadData();
                    break;
            }
            return false;
        }
    });

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        dataRequest = new ApiRequest<>();
        context = getContext();
        swipeRefreshLayout.setColorSchemeResources(com.pelmevex.app21751.R.color.holo_blue_bright, com.pelmevex.app21751.R.color.holo_green_light,
                com.pelmevex.app21751.R.color.holo_orange_light, com.pelmevex.app21751.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        // The adapter receives the handler so it can ask for a reload.
        adapter = new MyPaiPublishAdapter(mContext, getActivity(), handler);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the idle check sees the latest position.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load-more fires when scrolling stops with the final position visible, for
                // example 11 items and lastVisiblePosition 10. page is not changed here because
                // updatePageState already advanced it after the previous success.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ((lastVisiblePosition + 1) == adapter.getItemCount())) {
                    if (!isLoading) {
                        adapter.setFooterState(1);
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        loadData();
    }

    public final void loadData() {
        dataRequest.getMyPublishPaiList(page + "", "", new JsonCallback<ResultMyPublishPaiEntity>() {
            @Override
            public void onSuccess(ResultMyPublishPaiEntity entity) {
                super.onSuccess(entity);
                loadingView.dismissLoadingView();
                int ret = entity.getRet();
                if (ret == 0) {
                    // size is read before the extra page-1 entry is inserted, so only server items
                    // count toward paging.
                    int size = entity.getData().size();
                    if (page == 1) {
                        adapter.clear();
                        // On page 1 the list is cleared and a built entry is put at index 0, ahead
                        // of the server items. It has one 111 by 111 image, the current time in
                        // seconds and empty content.
                        MyPublishPaiEntity colunmEntity = new MyPublishPaiEntity();
                        List<PaiImageEntity> images=new ArrayList<>();
                        PaiImageEntity paiImageEntity=new PaiImageEntity();
                        paiImageEntity.setUrl("2131559279");
                        paiImageEntity.setH("111");
                        paiImageEntity.setW("111");
                        images.add(paiImageEntity);
                        colunmEntity.setImages(images);
                        colunmEntity.setDateline(System.currentTimeMillis() / 1000 + "");
                        colunmEntity.setContent("");
                        entity.getData().add(0, colunmEntity);
                    }
                    adapter.addItems(entity.getData());
                    updatePageState(size);
                } else {
                    // A nonzero ret sets footer state 3; page 1 also shows the full-screen failure
                    // with a retry that reloads the same page.
                    adapter.setFooterState(3);
                    if (page == 1) {
                        // 处理 提示信息
                        loadingView.showFailed(false, ret);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                }
                // Releases the load-more guard once the response has been handled.
                isLoading = false;
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // Stops the refresh spinner if a pull to refresh started this request.
                    if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                isLoading = true;
                // Only the first request shows the full-screen loading view.
                if (hasMore) {
                    loadingView.showLoading(false);
                    hasMore = false;
                }
            }

            @Override
            public void onError(Request request, Exception e, int type) {
                // The guard is released before the toast, so a resource lookup failure below
                // cannot leave it set.
                isLoading = false;
                try {
                    // Every failed request shows a short toast, and page 1 also gets the
                    // full-screen failure view with a retry.
                    Toast.makeText(getActivity(), getActivity().getResources().getString(com.pelmevex.app21751.R.string.loading_failed), Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    if (page == 1) {
                        // 处理 提示信息
                        loadingView.showFailed(false, type);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                } catch (Resources.NotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty page sets footer state 2 and leaves page unchanged, so the next load asks for the
     * same page again. Otherwise page advances: 10 items on page 1 make page 2 and set footer
     * state 1.
     */
    public final void updatePageState(int size) {
        if (size == 0) {
            adapter.setFooterState(2);
        } else {
            page++;
            adapter.setFooterState(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_pai_list;
    }

    @Override
    public void onDestroy() {
        // Calls release on the adapter before the base class destroys the fragment.
        adapter.release();
        super.onDestroy();
    }
}
