/*
 * Handles the response to one thread-list request from ForumListHotFragment. It keeps that
 * request's page and filter arguments so the retry listeners can reissue it. On success with ret
 * equal to 0, it posts a ForumSortHolder, replaces the list on page 1 and otherwise appends, and
 * sets noMore and the footer state. A non-zero ret or a transport error on page 1 shows the
 * failure view with a retry listener. On later pages it sets footer state 3. onAfter clears the
 * fragment's loading flag and the refresh spinner.
 */
package com.pelmevex.app21751.activity.Forum;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.entity.forum.ForumListActivityEntity;

import lib.base.core.callback.JsonCallback;
import app.forum.model.ForumSortHolder;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class LoadCallback extends JsonCallback<ForumListActivityEntity> {
    /**
     * The page passed to loadData. Page 1 means the result replaces the adapter's contents and top
     * threads, and any other page appends.
     */
    public final int page;
    public final ForumListHotFragment fragment;
    public final String forumId;
    public final int filterType;
    public final int orderType;
    public final int tagFilter;
    public final String keyword;

    public LoadCallback(ForumListHotFragment fragment, int page, String forumId, int filterType, int orderType, int tagFilter, String keyword) {
        this.fragment = fragment;
        this.page = page;
        this.forumId = forumId;
        this.filterType = filterType;
        this.orderType = orderType;
        this.tagFilter = tagFilter;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(ForumListActivityEntity data) {
        super.onSuccess(data);
        try {
            fragment.loadingView.dismissLoadingView();
            if (data.getRet() == 0) {
                // Posts the response's type and is_sort values on the bus for every successful
                // response, on any page.
                ForumSortHolder holder = new ForumSortHolder();
                holder.setSortId("is_sort");
                holder.setLabel(data.getData().getType());
                holder.setPageSize(data.getData().getIs_sort());
                MyApplication.getBus().post(holder);
                if (page == 1) {
                    // Clearing before setTopData and addData keeps a refresh or sort change from
                    // mixing old rows with new ones.
                    fragment.adapter.clear();
                    fragment.adapter.setTopData(data.getData().getTopped(), data.getData().getTop_limit());
                }
                List<ForumListActivityEntity.DataEntity.ThreadEntity> datas = data.getData().getThread();
                // A missing thread list counts as empty, so size becomes 0 and paging stops.
                if (datas == null) {
                    datas = new ArrayList<>();
                }
                int size = 0;
                try {
                    size = datas.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragment.adapter.addData(data.getData().getThread());
                // For example, 20 threads set noMore false and footer state 1, so the next scroll
                // to the end loads another page. 7 threads set noMore true and footer state 2.
                fragment.noMore = size < 20;
                // Fewer than 20 threads means there is no further page
                if ((size >= 0) && (size < 20)) {
                    fragment.adapter.setFooterState(2);
                } else {
                    fragment.adapter.setFooterState(1);
                }
            } else {
                fragment.adapter.setFooterState(3);

                if (page == 1) {
                    fragment.loadingView.showFailed(data.getRet());
                    fragment.loadingView.setOnFailedClickListener(new FailRetryListener(this));

                }
            }
        } catch (Exception e) {
            // Any exception while applying the response is printed and dropped. The loading flag
            // is still reset in onAfter, not here.
            e.printStackTrace();
        }
    }

    @Override
    public void onAfter() {
        super.onAfter();
        // Clearing the flag lets the scroll listener start the next page request.
        fragment.loading = false;
        try {
            // The null check covers a fragment whose view was never bound or was already released.
            if (fragment.swiperefreshlayout != null && fragment.swiperefreshlayout.isRefreshing()) {
                fragment.swiperefreshlayout.setRefreshing(false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
    }

    @Override
    public void onError(Request request, Exception e, int id) {
        try {
            // Only a failed first page replaces the screen with the failure view. A failed later
            // page leaves the loaded rows and sets footer state 3.
            if (page == 1) {
                fragment.loadingView.showFailed(false, id);
                // The retry listener re-reads fragment.page and sortType when clicked, not the
                // values this callback was created with.
                fragment.loadingView.setOnFailedClickListener(new ErrorRetryListener(this));
            } else {
                fragment.adapter.setFooterState(3);

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
