package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public PullRefreshRecycleView setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        return this;
    }

    /** Rows per page. */
    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getmPageSize() {
        return mPageSize;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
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
