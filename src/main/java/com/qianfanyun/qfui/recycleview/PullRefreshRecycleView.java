package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;

import java.util.List;

/**
 * A vertical list that can be pulled down to refresh, and that loads its data a page (of mPageSize rows)
 * at a time.
 */
public class PullRefreshRecycleView extends SwipeRefreshLayout {

    private final RecyclerView recyclerView;
    private boolean loadMoreEnabled = true;
    private int mPageSize = 20;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public PullRefreshRecycleView setPullRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    public PullRefreshRecycleView setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public PullRefreshRecycleView setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        return this;
    }

    /** Rows per page. */
    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    // misc: paging

    /** Asked for a page of rows: page 1 on a pull to refresh, the next page at the end of the list. */
    public interface OnLoadListener {
        void onLoad(int page, int pageSize);
    }

    private BaseQuickAdapter adapter;
    private OnLoadListener loadListener;
    private int mPage = 1;
    private boolean loading;
    private boolean hasMore = true;
    private boolean refreshPending;

    /** A list whose pages the listener loads and hands to {@link #setData}. */
    public PullRefreshRecycleView setAdapter(BaseQuickAdapter adapter, OnLoadListener listener) {
        this.adapter = adapter;
        this.loadListener = listener;
        recyclerView.setAdapter(adapter);
        setOnRefreshListener(() -> {
            if (loading) {
                refreshPending = true;
                return;
            }
            resetPage();
            loading = true;
            loadListener.onLoad(1, mPageSize);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                if (loadMoreEnabled && !loading && hasMore && adapter.getItemCount() > 0
                        && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    loadListener.onLoad(mPage, mPageSize);
                }
            }
        });
        return this;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** The next page handed to {@link #setData} is page 1 again. */
    public void resetPage() {
        mPage = 1;
        hasMore = true;
    }

    /** The rows of the page asked for: page 1 replaces the list, a later page is added to it. */
    @SuppressWarnings("unchecked")
    public void setData(List data) {
        if (takePendingRefresh()) {
            return;
        }
        if (mPage == 1) {
            adapter.getData().clear();
        }
        if (data != null) {
            adapter.getData().addAll(data);
        }
        hasMore = data != null && data.size() >= mPageSize;
        mPage++;
        loading = false;
        setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    /** The page asked for did not come: the end of the list asks for it again. */
    public void loadMoreFailed() {
        if (takePendingRefresh()) {
            return;
        }
        loading = false;
        setRefreshing(false);
    }

    /** A pull to refresh that came while a page was loading asks for page 1 now, in place of that page. */
    private boolean takePendingRefresh() {
        if (!refreshPending) {
            return false;
        }
        refreshPending = false;
        resetPage();
        loadListener.onLoad(1, mPageSize);
        return true;
    }

    public void notifyDataSetChanged() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Back to the top of the list, not refreshing. */
    public void reset() {
        setRefreshing(false);
        recyclerView.scrollToPosition(0);
    }
}
