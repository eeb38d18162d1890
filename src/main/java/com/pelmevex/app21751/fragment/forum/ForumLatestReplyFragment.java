/*
 * Lists forum plate entries in a vertical RecyclerView, requesting them page by page from
 * ApiRequest.loadForumPlates with the SELECT_ORDER argument as the sort key, or "hits" when that
 * argument is missing or empty. init registers on the app bus, sets up the adapter and layout
 * manager, fetches page 1, and then adds the scroll listener. Stopping on the last item raises
 * page and fetches again, unless a load is already running or the last page returned fewer than 10
 * entries. The callbacks move the adapter's footer state, clear the list for page 1 or append for
 * later pages, and lower page again on a request error.
 */
package com.pelmevex.app21751.fragment.forum;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseLazyFragment;
import com.pelmevex.app21751.entity.forum.ResultForumPlateEntity;
import com.pelmevex.app21751.fragment.adapter.ForumHomePlateAdapter;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import app.forum.model.ForumNameProvider;
import lib.base.core.util.StringUtils;
import core.utils.common.Logger;
import com.squareup.okhttp.Request;

public class ForumLatestReplyFragment extends BaseLazyFragment {

    public RecyclerView rv_content;
    /**
     * The adapter gets this handler. A message with what 1 sets page back to 1 and reloads, so the
     * next success empties the list first.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                ForumLatestReplyFragment.this.page = 1;
                ForumLatestReplyFragment.this.loadData();
            }
        }
    };
    public String selectOrder;
    public LinearLayoutManager layoutManager;
    public ForumHomePlateAdapter adapter;
    /**
     * This is the 1-based page sent to loadForumPlates. The handler resets it to 1, and it rises
     * by one when scrolling stops at the last item while no load is running and more pages remain.
     */
    public int page = 1;
    /**
     * Created in init before the first loadData call, and used for every page request.
     */
    public ApiRequest<ResultForumPlateEntity> pageLoader;
    /**
     * True from the start of loadData until a callback ends the request. The scroll listener
     * checks it to avoid starting a second load.
     */
    private boolean loading;
    /**
     * Stays false while pages come back full. A response of, for example, 4 entries sets it and
     * stops further page increments.
     */
    private boolean noMore;

    public ForumLatestReplyFragment() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }

    public void reload() {

    }

    @Override
    public void init() {
        // Registration is skipped when this instance is already on the bus. onDestroy unregisters
        // it.
        if(!MyApplication.getBus().isRegistered(this))
            MyApplication.getBus().register(this);
        if (getArguments() != null) {
            selectOrder = getArguments().getString("SELECT_ORDER");
        }
        if (StringUtils.isEmpty(selectOrder))
            selectOrder = "hits";
        pageLoader = new ApiRequest<>();
        // The adapter is built first, because loadData's callbacks use it.
        initRecyclerView();
        loadData();
        initScrollListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(ForumNameProvider forumNameProvider) {
        forumNameProvider.getName();
        // always ends in a NullPointerException
        throw null;
    }

    public final void loadData() {
        loading = true;
        pageLoader.loadForumPlates(page, selectOrder, new JsonCallback<ResultForumPlateEntity>() {
            @Override
            public void onSuccess(ResultForumPlateEntity resultForumPlateEntity) {
                super.onSuccess(resultForumPlateEntity);
                loading = false;
                try {
                    if (resultForumPlateEntity.getRet() == 0) {
                        int listSize = resultForumPlateEntity.getData().size();
                        // Only page 1 clears existing entries; pages after it are added to the
                        // end.
                        if (page == 1) {
                            adapter.clear();
                        }
                        adapter.addData(resultForumPlateEntity.getData());
                        updateFooterState(listSize);
                        // Updated after the footer state, from the size of this response alone.
                        noMore = listSize < 10;
                        if(loadingView != null) {
                            if(loadingView.isShowing()) {
                                loadingView.dismissLoadingView();
                            }
                        }

                    } else {
                        // A non-zero ret sets footer state 3 and keeps page at its current value
                        // in this branch.
                        adapter.setFooterState(3);
                        loadingView.dismissLoadingView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

                try {
                    // Footer state 1 is set when onBefore runs for each request.
                    adapter.setFooterState(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                loading = false;
                // A failed page 2 puts page back to 1, so the next scroll to the end asks for page
                // 2 again. A failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                try {
                    String errorMsg = getString(R.string.http_request_failed);
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    loadingView.dismissLoadingView();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    public final void initRecyclerView() {
        adapter = new ForumHomePlateAdapter(this.getActivity(), handler);
        rv_content.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setItemAnimator(new DefaultItemAnimator());
        rv_content.setNestedScrollingEnabled(false);
    }

    /**
     * 上拉加载更多
     */
    public final void initScrollListener() {
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                     loadingView.dismissLoadingView();
                    Logger.debug("ForumFragment", "hideSearchBarScrollStateChanged");
                }
                // Fires only when the scroll is idle and lastVisiblePosition + 1 equals the item
                // count, for example position 9 with 10 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()
                        && !loading && !noMore) {
                    page++;
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Kept current on every scroll, so the idle check uses the latest last visible
                // position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            }
        });
    }

    /**
     * Sizes of 10 or more give footer state 4, sizes from 0 to 9 give state 2, and anything
     * negative changes nothing.
     */
    public final void updateFooterState(int listSize) {
        if (listSize >= 10) {
            adapter.setFooterState(4);
        } else if (listSize >= 0 && listSize < 10) {
            adapter.setFooterState(2);
        }
    }
}
