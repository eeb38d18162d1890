/*
 * Data tab of a user's page: a single column of name and value rows, loaded once on lazy load from
 * getUserDataList for the uid argument. init sets up the list with an inline adapter over the rows
 * field. The callback then either fills rows and redraws that adapter, or leaves the loading view
 * showing an empty or failed state.
 */
package com.pelmevex.app21751.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseScrollFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The data tab of a user's home page: one row per item the server lists (name and value).
 */
public class DataListFragment extends BaseScrollFragment {

    private RecyclerView recyclerView;
    /**
     * Each map is one row. The adapter reads only its name and value keys, so other keys are
     * ignored and a missing key shows as empty text.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();

    /**
     * Only uid goes into the arguments; onLazyLoad reads it from there rather than from a field,
     * so it survives the fragment being recreated.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment fragment = new DataListFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_tab;
    }

    @Override
    protected void init() {
        recyclerView = getContentView().findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are inflated with the list as parent but not attached, so the row layout's
                // own params are kept.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_data, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(rows.get(position).get("name"));
                ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText(rows.get(position).get("value"));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        loadingView.showLoading(false);
        new ApiRequest<BaseEntity<List<Map<String, String>>>>().getUserDataList(getArguments().getInt("uid"),
                new JsonCallback<BaseEntity<List<Map<String, String>>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<Map<String, String>>> entity) {
                        // A non-zero ret shows the same fixed empty text as an empty list, not the
                        // server's message.
                        if (entity.getRet() != 0 || entity.getData() == null || entity.getData().isEmpty()) {
                            loadingView.showEmpty(R.mipmap.icon_empty, "暂无资料");
                            return;
                        }
                        // The rows are appended to whatever the list already holds, and then the
                        // whole adapter is redrawn.
                        loadingView.dismissLoadingView();
                        rows.addAll(entity.getData());
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Request request, Exception e, int code) {
                        loadingView.showFailed(code);
                    }
                });
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
