/*
 * Shows one tag's threads of a special topic in a paged list, filled from two sources: the hosting
 * screen can push a page in through addData, or the fragment fetches pages itself with load. Both
 * paths meet in addData, which moves the page counter and the lastTime cursor, so the next request
 * continues where the previous page ended. addData can run before init has built the adapter; in
 * that case the threads are kept in the list the adapter is later built over. Next pages are
 * requested when scrolling stops at the end of the list, or when the adapter sends any message to
 * the handler.
 */
package com.pelmevex.app21751.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.ForumListFragmentAdapter;
import com.pelmevex.app21751.base.BaseLazyFragment;
import com.pelmevex.app21751.entity.forum.ForumListActivityEntity;
import com.pelmevex.app21751.entity.home.HomeSpecialTopicEntity;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The threads of one tag of a special topic. The first tag's page gets them from its screen
 * ({@link #addData}); the others load their own ("loadSelf") the first time they are shown, and every page
 * loads its next page at the end of the list.
 */
public class HomeSpecialTopicChildFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {
    private RecyclerView recyclerView;
    private ForumListFragmentAdapter adapter;
    private final List<ForumListActivityEntity.DataEntity.ThreadEntity> threads = new ArrayList<>();
    /**
     * The next page to request; it stays 1 until a first page has arrived from either source.
     */
    private int page = 1;
    /**
     * Cursor returned by the previous page and sent with the next request.
     */
    private int lastTime;
    /**
     * Set during a request so the scroll listener does not start a second one; onAfter clears it
     * whatever the outcome.
     */
    private boolean loading;
    private boolean hasMore = true;

    /**
     * Any message sent to this handler, whatever its what value, starts loading the next page.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        load();
        return true;
    });

    public static HomeSpecialTopicChildFragment newInstance(int type, int sid, int tagId, boolean loadSelf) {
        HomeSpecialTopicChildFragment fragment = new HomeSpecialTopicChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("sid", sid);
        args.putInt("tag_id", tagId);
        args.putBoolean("loadSelf", loadSelf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    protected void init() {
        recyclerView = getView().findViewById(R.id.rv_content);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ForumListFragmentAdapter(mContext, threads, handler, 0);
        recyclerView.setAdapter(adapter);
        // When a page arrived through addData before the view existed, page is already above 1, so
        // the footer must show the stored result: state 4 when more pages remain, 2 when not.
        if (page > 1) {
            adapter.setFooterState(hasMore ? 4 : 2);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Loads only when scrolling has stopped with the last adapter item on screen, e.g.
                // an item count of 21 with last visible position 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    load();
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // page == 1 means no page has arrived yet, so a tag whose first page was already pushed in
        // by the screen is not fetched again.
        if (getArguments().getBoolean("loadSelf") && page == 1) {
            load();
        }
    }

    /** A page of threads for this tag; lastTime is where the next page starts. */
    public void addData(int lastTime, List<ForumListActivityEntity.DataEntity.ThreadEntity> list) {
        this.lastTime = lastTime;
        // After the first page page becomes 2, so the next load asks the server for page 2.
        page++;
        // Fewer than 10 threads, or a null list, is taken as the last page; exactly 10 keeps
        // loading enabled.
        hasMore = list != null && list.size() >= 10;
        // With no adapter yet, the threads go straight into the backing list; a null list adds
        // nothing.
        if (adapter == null) {
            threads.addAll(list == null ? new ArrayList<>() : list);
            return;
        }
        adapter.addData(list);
        adapter.setFooterState(hasMore ? 4 : 2);
    }

    private void load() {
        loading = true;
        Bundle args = getArguments();
        new ApiRequest<HomeSpecialTopicEntity>().getSpecialTopicData(args.getInt("sid"), args.getInt("tag_id"), page, lastTime,
                new JsonCallback<HomeSpecialTopicEntity>() {
                    @Override
                    public void onSuccess(HomeSpecialTopicEntity entity) {
                        // A non-zero ret or missing data is shown with footer state 3, the same
                        // state used for a network error.
                        if (entity.getRet() == 0 && entity.getData() != null) {
                            addData(entity.getData().getLast_time(), entity.getData().getList());
                        } else {
                            adapter.setFooterState(3);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e, int statusCode) {
                        adapter.setFooterState(3);
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
