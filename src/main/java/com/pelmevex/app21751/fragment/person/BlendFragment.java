/*
 * A user's feed tab that pages through getUserFeed for the uid and type arguments, adding each
 * page to a BlendDelegateAdapter. onLazyLoad shows the loading view and fetches page 1, and later
 * pages are requested from the adapter's footer listener. page advances only after a successful
 * response, so a failed page is requested again with the same number.
 */
package com.pelmevex.app21751.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseScrollFragment;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app21751.fragment.adapter.BlendDelegateAdapter;
import com.squareup.okhttp.Request;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * A feed tab of a user's home page (type 1: all, 4 and 5: the kinds the server names), a page at a time.
 */
public class BlendFragment extends BaseScrollFragment {

    private RecyclerView recyclerView;
    private BlendDelegateAdapter adapter;
    private int uid;
    private int type;
    /**
     * Next page to request; it starts at 1 and is advanced only in onSuccess, after the items are
     * added.
     */
    private int page = 1;

    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_tab;
    }

    @Override
    protected void init() {
        uid = getArguments().getInt("uid");
        type = getArguments().getInt("type");
        recyclerView = getContentView().findViewById(R.id.rv_content);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        // The adapter is given the list's own view pool and the same layout manager that is set on
        // the list below.
        adapter = new BlendDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        adapter.setFooterListener(state -> {
            // Only footer states 1104 and 1106 trigger a load. 1106 is also the state this
            // fragment sets when a page fails, so tapping a failed footer retries it.
            if (state == 1104 || state == 1106) {
                loadData();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        loadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        new ApiRequest<ModuleDataEntity>().getUserFeed(uid, type, page, new JsonCallback<ModuleDataEntity>() {
            @Override
            public void onSuccess(ModuleDataEntity entity) {
                loadingView.dismissLoadingView();
                // A non-zero ret or missing data counts as a failed page, even on page 1, where
                // the loading view has just been dismissed.
                if (entity.getRet() != 0 || entity.getData() == null) {
                    adapter.setFooterState(1106);
                    return;
                }
                // An empty first page shows the empty state, but the items and footer are still
                // updated and page still advances.
                if (page == 1 && (entity.getData().getFeed() == null || entity.getData().getFeed().isEmpty())) {
                    loadingView.showEmpty(R.mipmap.icon_empty, "还没有动态");
                }
                adapter.addItems(entity.getData().getFeed());
                adapter.updateFooterState(entity);
                page++;
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // On the first page the whole view fails and its tap retries page 1; on later
                // pages only the footer fails.
                if (page == 1) {
                    loadingView.showFailed(code);
                    loadingView.setOnFailedClickListener(v -> loadData());
                } else {
                    adapter.setFooterState(1106);
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
