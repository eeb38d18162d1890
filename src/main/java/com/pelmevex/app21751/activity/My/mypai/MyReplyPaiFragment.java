/*
 * Pages through the list of moments the user replied to, 20 per page, into one adapter. init loads
 * page 1 and hooks up a scroll loader that asks for page + 1 only while hasMore is set and no
 * request is running. Each response passes its items to the adapter and sets the adapter's footer
 * state. The handler given to the adapter reloads the current page whenever it gets any message.
 */
package com.pelmevex.app21751.activity.My.mypai;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.MyPaiPublishAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.my.ResultMyPublishPaiEntity;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The moments I replied to, each with my reply, 20 a page: the next at the list's end.
 */
public class MyReplyPaiFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public MyPaiPublishAdapter adapter;
    /**
     * The page most recently requested; it is set before the request goes out, so after a failure
     * it still names the page that failed.
     */
    private int page;
    private boolean hasMore;
    private boolean loading;
    /**
     * Any message reloads page, so after a failed request this retries that same page.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        load(page);
        return true;
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_pai_list;
    }

    @Override
    protected void init() {
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyPaiPublishAdapter(mContext, getActivity(), handler);
        recyclerView.setAdapter(adapter);
        // The guard stops a second request from starting while one is in flight or after a short
        // page has arrived.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(() -> hasMore && !loading, () -> load(page + 1)));
        load(1);
    }

    private void load(int page) {
        this.page = page;
        loading = true;
        new ApiRequest<ResultMyPublishPaiEntity>().getMyReplyPaiList(page, new JsonCallback<ResultMyPublishPaiEntity>() {
            @Override
            public void onSuccess(ResultMyPublishPaiEntity response) {
                if (response.getRet() == 0) {
                    adapter.addItems(response.getData());
                    // A full page suggests more may follow: 20 items keep paging on, while 7
                    // items, or an empty page, stop it.
                    hasMore = response.getData().size() >= 20;
                    // Footer state 1 when more may follow and 2 when the list has ended; state 3
                    // below marks a failed load.
                    adapter.setFooterState(hasMore ? 1 : 2);
                } else {
                    adapter.setFooterState(3);
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e, int code) {
                adapter.setFooterState(3);
            }

            @Override
            public void onAfter() {
                // Cleared after success and error alike, which reopens the scroll guard.
                loading = false;
            }
        });
    }
}
