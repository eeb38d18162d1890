package com.qianfanyun.base.wedgit.PreLoader;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import loadmore.LoadMoreCallback;

/**
 * Asks for the next page when a list scrolled down to its last rows (and more may come, and none is
 * loading, and the last one didn't fail).
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {
    private final LoadMoreCallback callback;

    public RecyclerViewMoreLoader(LoadMoreCallback callback) {
        this.callback = callback;
    }

    /** Runs next at the list's end while ready says a next page may be asked for (more may come, none loading). */
    public RecyclerViewMoreLoader(BooleanSupplier ready, Runnable next) {
        this(new LoadMoreCallback() {
            @Override
            public boolean hasMore() {
                return ready.getAsBoolean();
            }

            @Override
            public int getOffset() {
                return 0;
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public boolean hasError() {
                return false;
            }

            @Override
            public void loadMore() {
                next.run();
            }
        });
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = layoutManager.findLastVisibleItemPosition();
        if (last >= layoutManager.getItemCount() - 1 - callback.getOffset()
                && callback.hasMore() && !callback.isLoading() && !callback.hasError()) {
            callback.loadMore();
        }
    }
}
