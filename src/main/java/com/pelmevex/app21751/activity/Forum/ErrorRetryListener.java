/*
 * Click handler that LoadCallback.onError installs when the first page fails to load. It shows the
 * loading view again and re-requests the fragment's current page and sort type, using the forum,
 * filter, order, tag and keyword saved in the callback.
 */
package com.pelmevex.app21751.activity.Forum;

import android.view.View;

public class ErrorRetryListener implements View.OnClickListener {
    public final LoadCallback loadCallback;

    public ErrorRetryListener(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onClick(View v) {
        loadCallback.fragment.loadingView.showLoading(false);
        loadCallback.fragment.loadData(
            loadCallback.fragment.page,
            loadCallback.fragment.sortType,
            loadCallback.forumId,
            loadCallback.filterType,
            loadCallback.orderType,
            loadCallback.tagFilter,
            loadCallback.keyword);
    }
}
