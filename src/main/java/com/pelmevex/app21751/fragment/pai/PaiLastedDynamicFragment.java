/*
 * Shows a paged feed of posts in a RecyclerView. The first lazy load and each load-more request
 * from the adapter call loadPage with the shared page and lastId cursor. A non-empty response is
 * wrapped into typed PaiItem rows and appended, and then the cursor moves on. An empty response
 * ends paging with a footer. init must run first, because it creates the adapter and registers the
 * fragment on the application bus; onDestroy unregisters it.
 */
package com.pelmevex.app21751.fragment.pai;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseLazyFragment;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app21751.entity.pai.PaiRecommendEntity;
import com.pelmevex.app21751.fragment.pai.adapter.PaiLastedDynamicAdapter;

import core.app.base.api.PaiApi;
import lib.base.core.callback.JsonCallback;
import app.social.ToggleState;
import lib.common.core.event.BusEvent;
import lib.common.core.entity.pai.item.PaiItem;
import lib.base.core.util.StringUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class PaiLastedDynamicFragment extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    public PaiLastedDynamicAdapter adapter;
    public RecyclerView mRecyclerView;
    /**
     * The paging cursor starts at page 1 and lastId 0. Both change only after a non-empty
     * response, so an empty response leaves them as they were.
     */
    public int page = 1;
    public int lastId = 0;
    public PaiApi<PaiRecommendEntity> pager;
    public boolean hasMore = true;

    public boolean isRefreshing = false;
    public long lastRefreshTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_lasted_dynamic;
    }

    @Override
    protected void init() {
        adapter = new PaiLastedDynamicAdapter(mContext);
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        registerEventBus();
    }

    @Override
    public void onLazyLoad() {
        loadPage(page, lastId);
    }

    public void registerEventBus() {
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEvent(BusEvent event) {
        event.process();
    }

    public void onEvent(ToggleState event) {
        this.adapter.setAutoPlay(event.getEnabled());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The PaiApi is created on first use and reused after that. The success handler updates the
     * page and lastId fields, not these parameters.
     */
    public final void loadPage(int page, int lastId) {
        if (pager == null) {
            pager = new PaiApi<>();
        }
        pager.request(page, lastId, new JsonCallback<PaiRecommendEntity>() {
            @Override
            public void onSuccess(PaiRecommendEntity result) {
                super.onSuccess(result);
                if (result.getData().getList().size() > 0) {
                    List<PaiItem> newDatas = buildItems(result);
                    adapter.openLoadMore(newDatas.size(), true);
                    adapter.notifyDataChangedAfterLoadMore(newDatas, true);
                    // The cursor advances only after the batch reaches the adapter, because
                    // findLastItemId scans adapter.getData() and must see the new rows.
                    PaiLastedDynamicFragment.this.page += 1;
                    PaiLastedDynamicFragment.this.lastId = findLastItemId();
                } else {
                    adapter.notifyDataChangedAfterLoadMore(false);
                    // Passing the RecyclerView's parent with attachToRoot false gives the footer
                    // layout params without adding it to that parent; addFooterView then places it
                    // in the list.
                    View allLoadedView = LayoutInflater.from(getContext()).inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                    adapter.addFooterView(allLoadedView);
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * Walks the adapter rows from the end and takes the id of the last row whose data is non-null
     * with to_type 0. The loop stops once the local value differs from the field. For example,
     * with rows (5, type 0), (7, type 1), (9, type 0) and a field value of 0, index 2 sets 9 and
     * the next pass breaks, so 9 is returned. If no row qualifies, the field value comes back
     * unchanged.
     */
    public final int findLastItemId() {
        int lastId = this.lastId;
        List<PaiItem> itemList = adapter.getData();
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            PaiItem item = itemList.get(i);
            if (lastId != this.lastId) {
                break;
            }
            if (item.getData() != null) {
                if (item.getData().getTo_type() == 0) {
                    lastId = item.getData().getId();
                }
            }
        }
        return lastId;
    }

    /**
     * A post becomes item type 1 when it has a video whose URL passes StringUtils.isValidUrl, and
     * type 0 otherwise. A null or empty list yields an empty result.
     */
    public final List<PaiItem> buildItems(PaiRecommendEntity result) {
        List<PaiItem> paiEntityList = new ArrayList<>();
        if (result.getData().getList() != null && !result.getData().getList().isEmpty()) {
            for (InfoFlowPaiEntity paiEntity : result.getData().getList()) {
                PaiItem item = new PaiItem();
                if (paiEntity.getVideo() != null && (paiEntity.getVideo() == null || StringUtils.isValidUrl((paiEntity.getVideo()).getUrl()))) {
                    item.setItemType(1);
                } else {
                    item.setItemType(0);
                }
                item.setData(paiEntity);
                paiEntityList.add(item);
            }
        }
        return paiEntityList;
    }

    @Override
    public void onLoadMoreRequested() {
        loadPage(page, lastId);
    }
}
