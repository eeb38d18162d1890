/*
 * Lists the red packets the user received from site activities, page by page, with
 * pull-to-refresh, load-more on scroll and tap-to-retry. All three paths call load with a page
 * number: refresh asks for 1, load-more asks for the page after the last one that succeeded, and
 * retry asks again for the last page requested. A successful page 1 replaces the list and later
 * pages are appended; the loading view then shows the list, or the empty state if nothing arrived.
 * The loading flag is cleared in onAfter whatever the outcome, which reopens load-more.
 */
package com.pelmevex.app21751.fragment.packet;

import android.view.LayoutInflater;
import android.view.View;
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
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.RedPacketApi;

/**
 * The reward red packets the user got from the site's activities: each with what it awarded, or that it
 * expired.
 */
public class RedPacketActivitiesFragment extends BaseFragment {
    private final List<EnvelopeDetail> packets = new ArrayList<>();
    private final RedPacketApi<BaseResponseEntity<List<EnvelopeDetail>>> api = new RedPacketApi<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * The page most recently requested, whether or not it succeeded; the retry listener reloads
     * it.
     */
    private int page;
    /**
     * The page that last loaded successfully; load-more requests the one after it, so a page that
     * failed is requested again instead of being skipped.
     */
    private int loadedPage;
    private boolean hasMore;
    private boolean loading;

    public static RedPacketActivitiesFragment newInstance() {
        return new RedPacketActivitiesFragment();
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
                EnvelopeDetail packet = packets.get(position);
                // Status 7 is treated as expired: the row then shows the expired text and no
                // award.
                boolean expired = packet.getStatus() == 7;
                ((TextView) holder.itemView.findViewById(R.id.tv_record_title)).setText(packet.getPacketName());
                ((TextView) holder.itemView.findViewById(R.id.tv_record_time)).setText(expired ? getString(R.string.red_packet_expired) : "");
                ((TextView) holder.itemView.findViewById(R.id.tv_record_num)).setText(expired || packet.getAward_name() == null
                        ? "" : packet.getAward_name() + packet.getAward_name_unit());
            }

            @Override
            public int getItemCount() {
                return packets.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // The first lambda is the condition and the second the action: more pages are requested
        // only while the last page was full and no request is running.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(() -> hasMore && !loading, () -> load(loadedPage + 1)));
        swipeRefreshLayout.setOnRefreshListener(() -> load(1));
        loadingView.showLoading(false);
        loadingView.setOnFailedClickListener(v -> load(page));
        load(1);
    }

    private void load(int page) {
        this.page = page;
        loading = true;
        api.requestActivityList(page, new JsonCallback<BaseResponseEntity<List<EnvelopeDetail>>>() {
            @Override
            public void onSuccess(BaseResponseEntity<List<EnvelopeDetail>> response) {
                // A non-zero ret shows the failed state with that code and leaves the list
                // untouched.
                if (response.getRet() != 0) {
                    loadingView.showFailed(response.getRet());
                    return;
                }
                // Page 1 replaces the list, so a pull-to-refresh does not leave the old rows
                // beneath the new ones.
                if (page == 1) {
                    packets.clear();
                }
                packets.addAll(response.getData());
                loadedPage = page;
                // A full page of 10 or more items allows another request; 7 items, for example,
                // ends paging.
                hasMore = response.getData().size() >= 10;
                adapter.notifyDataSetChanged();
                // The empty state depends on the whole list, so an empty later page still keeps
                // the rows already shown.
                if (packets.isEmpty()) {
                    loadingView.showEmpty(false);
                } else {
                    loadingView.dismissLoadingView();
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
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
