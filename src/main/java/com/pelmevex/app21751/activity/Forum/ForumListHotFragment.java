/*
 * Shows a forum's threads in a RecyclerView, with pull-to-refresh and loading of the next page
 * when the user scrolls to the end. init reads the "fid" argument, registers on the application
 * bus, builds the views and requests page 1. Each request goes through
 * ApiRequest.requestThreadList with a new LoadCallback, which fills the adapter and resets the
 * loading and noMore flags. A ForumItemInfo bus event changes the sort type and restarts from page
 * 1. Scroll activity is broadcast as ForumSelection events.
 */
package com.pelmevex.app21751.activity.Forum;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.ForumListFragmentAdapter;
import com.pelmevex.app21751.base.BaseLazyFragment;
import com.pelmevex.app21751.entity.forum.ForumListActivityEntity;

import core.utils.common.Logger;
import lib.common.base.api.ApiRequest;
import app.forum.model.ForumSelection;
import app.forum.model.ForumItemInfo;

import java.util.ArrayList;
import java.util.List;

public class ForumListHotFragment extends BaseLazyFragment {


    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;
    public ForumListFragmentAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ApiRequest<ForumListActivityEntity> dataLoader;

    public String forumId = null;
    public String keyword;
    public int sortType = -1;
    /**
     * Reset to 1 by refresh and by a sort change, and incremented when the end of the list is
     * reached while no load runs and more pages remain.
     */
    public int page = 1;
    /**
     * Set true by loadData and back to false by LoadCallback.onAfter. While true, the scroll
     * listener does not request another page.
     */
    public boolean loading;
    /**
     * Set by LoadCallback when a page returns fewer than 20 threads. Paging stops until a refresh
     * or sort change brings a full page again.
     */
    public boolean noMore;
    public int filterType = 0;
    public int orderType = 1;
    public int tagFilter = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_forumlist_latest_publish;
    }

    public List<ForumListActivityEntity.DataEntity.ThreadEntity> mList = new ArrayList<>();

    @Override
    public void init() {
        // getArguments must not be null here, so the fragment has to be created with a "fid" entry
        // in its arguments.
        forumId = getArguments().getString("fid");
        MyApplication.getBus().register(this);
        ButterKnife.bind(getActivity());
        initView();
        loadingView.showLoading(false);
        // initView must already have run, because it creates dataLoader and the adapter that
        // LoadCallback writes into.
        loadData(page, sortType, forumId, filterType, orderType, tagFilter, keyword);

    }

    /**
     * Called through the application bus for each ForumItemInfo posted between the register call
     * in init and the unregister call in onDestroyView. The item id becomes the new sortType.
     */
    public void onEvent(ForumItemInfo info) {
        // Restart from the first page with the new sort type
        page = 1;
        sortType = info.getItemId();
        loadData(page, sortType, forumId, filterType, orderType, tagFilter, keyword);
    }


    public void initListener() {

    }


    /**
     * Creates dataLoader, wires refresh and scroll paging, and attaches an adapter that shares
     * mList and the handler below.
     */
    public final void initView() {
        dataLoader = new ApiRequest<>();

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes LoadCallback clear the adapter before adding rows, so a refresh
                // replaces the list instead of appending duplicates.
                page = 1;
                loadData(page, sortType, forumId, filterType, orderType, tagFilter, keyword);
            }
        });


        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);

        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every onScrolled call. onScrollStateChanged reads it when scrolling
            // stops.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The end is reached when the last visible position is the adapter's final index.
                // For example, with 21 items the last visible position must be 20. The loading and
                // noMore checks keep a page from being requested twice or past the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisiblePosition + 1 == adapter.getItemCount() && !loading && !noMore) {

                    // Reached the last item: load the next page
                    adapter.setFooterState(1);
                    // The pre-increment advances the field before loadData runs, and loadData
                    // sends this.page to the server. For example, page 1 becomes 2 and page 2 is
                    // requested.
                    loadData(++page, sortType, forumId, filterType, orderType, tagFilter, keyword);
                    Logger.debug("onScrollStateChanged==》", "到底啦");

                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Posted on every idle state with selection 1, whether or not a page load
                    // started.
                    ForumSelection selection = new ForumSelection();
                    selection.setSelection(1);
                    MyApplication.getBus().post(selection);
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);

                // A vertical move posts selection 0. A purely horizontal call still posts a
                // ForumSelection, with its selection left unset.
                ForumSelection selection = new ForumSelection();
                if (dy != 0) {
                    selection.setSelection(0);
                }
                MyApplication.getBus().post(selection);
            }
        });
        adapter = new ForumListFragmentAdapter(getActivity(), mList, handler, 2);
        recyclerView.setAdapter(adapter);


    }

    /**
     * A message with what equal to 1 reloads the current page with the current filters. The
     * adapter receives this handler when it is created.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadData(page, sortType, forumId, filterType, orderType, tagFilter, keyword);
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init, so onEvent stops receiving sort changes once the
        // view is gone.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Returns early before recyclerView is bound. When the list is far down, it first jumps to row
     * 20 so the smooth scroll animates at most about 20 rows. For example, with row 150 first
     * visible it jumps to 20 and then scrolls to 0.
     */
    public void scrollToTop() {
        if (recyclerView == null) {
            return;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        if(position > 20){
            recyclerView.scrollToPosition(20);
        }
        recyclerView.smoothScrollToPosition(0);
    }


    /**
     * The request uses the field this.page, while LoadCallback gets the page parameter. Every
     * caller passes the field, so the two agree. The callback's copy decides whether the result
     * replaces or extends the list.
     */
    public final void loadData(int page, int sortType, String fid, int filterType, int orderType, int tagFilter, String keyword) {
        loading = true;
        dataLoader.requestThreadList(this.page, sortType, fid, 0,
            filterType, orderType, tagFilter, keyword, new LoadCallback(this, page, fid, filterType, orderType, tagFilter, keyword));
    }
}
