/*
 * Lists gift records page by page in a RecyclerView. Arguments choose the source: with "target_id"
 * it shows a post's gifts, otherwise the user's gifts of the "type" given. load(page) records the
 * page, sends the request and, on a reply, replaces the list for page 1 or appends for later
 * pages. hasMore and loading decide when scrolling may ask for page + 1. Pull-to-refresh reloads
 * page 1, and retry reloads the last page asked for.
 */
package com.pelmevex.app21751.fragment.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.BaseResponseEntity;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lib.base.common.api.GiftApi;
import lib.base.core.callback.JsonCallback;

/**
 * The gifts the user received (type 0) or gave (type 1): which gift, how many, from or to whom; or the gifts
 * given to a post, with their givers.
 */
public class MyGiftListFragment extends BaseFragment {
    private final List<GiftRecord> gifts = new ArrayList<>();
    private final GiftApi<BaseResponseEntity<List<GiftRecord>>> api = new GiftApi<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Set when a load starts, not when it succeeds, so after a failed page 2 the retry asks for
     * page 2 again.
     */
    private int page;
    /**
     * True when the last reply had 10 or more records; a reply with fewer stops paging.
     */
    private boolean hasMore;
    /**
     * Set from the start of a request until onAfter, so the scroll loader won't ask for another
     * page while one is pending.
     */
    private boolean loading;

    /** A gift received or given. */
    public static class GiftRecord {
        public String name;
        public int num;
        public String username;
        public String time;
    }

    public static MyGiftListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyGiftListFragment fragment = new MyGiftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The gifts given to a post (fromType 1 a thread / 2 a moment, targetId its id), givers in place of receivers. */
    public static MyGiftListFragment newInstance(int fromType, int targetId) {
        // Type 0 is stored as well, but request() checks for target_id first, so type is not used
        // for these pages.
        MyGiftListFragment fragment = newInstance(0);
        fragment.getArguments().putInt("from_type", fromType);
        fragment.getArguments().putInt("target_id", targetId);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void init() {
        swipeRefreshLayout = getContentView().findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = getContentView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wallet_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GiftRecord gift = gifts.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_record_title)).setText(gift.name + " ×" + gift.num);
                ((TextView) holder.itemView.findViewById(R.id.tv_record_time)).setText(gift.time);
                ((TextView) holder.itemView.findViewById(R.id.tv_record_num)).setText(gift.username);
            }

            @Override
            public int getItemCount() {
                return gifts.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // The loader is given a condition, hasMore and not loading, and an action that loads page
        // + 1.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(() -> hasMore && !loading, () -> load(page + 1)));
        swipeRefreshLayout.setOnRefreshListener(() -> load(1));
        loadingView.showLoading(false);
        loadingView.setOnFailedClickListener(v -> load(page));
        load(1);
    }

    /** Asks for a page of the post's gifts when the arguments name a post, else of the user's. */
    private void request(int page, JsonCallback<BaseResponseEntity<List<GiftRecord>>> callback) {
        if (getArguments().containsKey("target_id")) {
            api.getPostGifts(getArguments().getInt("from_type"), getArguments().getInt("target_id"), page, callback);
        } else {
            api.getMyGifts(getArguments().getInt("type"), page, callback);
        }
    }

    private void load(int page) {
        this.page = page;
        loading = true;
        request(page, new JsonCallback<BaseResponseEntity<List<GiftRecord>>>() {
            @Override
            public void onSuccess(BaseResponseEntity<List<GiftRecord>> response) {
                if (response.getRet() != 0) {
                    loadingView.showFailed(response.getRet());
                    return;
                }
                // Page 1 clears the old list first, so a refresh doesn't duplicate records.
                if (page == 1) {
                    gifts.clear();
                }
                gifts.addAll(response.getData());
                hasMore = response.getData().size() >= 10;
                adapter.notifyDataSetChanged();
                // The empty view is shown only when the whole list is empty, not when a later page
                // adds nothing.
                if (gifts.isEmpty()) {
                    loadingView.showEmpty(false);
                } else {
                    loadingView.dismissLoadingView();
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                // A failure on any page, later pages included, shows the failure view.
                loadingView.showFailed(statusCode);
            }

            @Override
            public void onAfter() {
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
