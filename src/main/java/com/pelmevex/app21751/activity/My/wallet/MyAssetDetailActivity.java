/*
 * Shows a list of wallet records. init sets the title from titleRes, wires the back button and a
 * RecyclerView backed by a CashDetailAdapter, shows the loading view, and then calls load with a
 * callback that chooses the screen state from the reply. Subclasses override only titleRes and
 * load. The request can therefore change while the layout, the loading states and the adapter stay
 * shared.
 */
package com.pelmevex.app21751.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.adapter.CashDetailAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.gift.GiftCashDetailEntity;
import com.squareup.okhttp.Request;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The wallet's balance records, or its gold records ("asset_type" 1), newest first: each its reason, signed
 * amount and time.
 */
public class MyAssetDetailActivity extends BaseActivity {
    public RecyclerView recordList;
    public CashDetailAdapter adapter;

    /**
     * The adapter and layout manager are attached before the request starts, so onSuccess can hand
     * rows to the adapter at once.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_records);
        setSlidrCanBack();
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes());
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        adapter = new CashDetailAdapter(this);
        recordList = findViewById(R.id.rv_content);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setAdapter(adapter);
        loadingView.showLoading();
        load(new JsonCallback<GiftCashDetailEntity>() {
            @Override
            public void onSuccess(GiftCashDetailEntity entity) {
                // A nonzero ret or a missing data object shows the failed state with that ret. An
                // empty list shows the empty message. Only a non-empty list dismisses the loader
                // and reaches the adapter.
                if (entity.getRet() != 0 || entity.getData() == null) {
                    loadingView.showFailed(entity.getRet());
                } else if (entity.getData().getList().isEmpty()) {
                    loadingView.showEmpty(true, getString(R.string.wallet_records_empty));
                } else {
                    loadingView.dismissLoadingView();
                    adapter.setData(entity.getData().getList());
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                // Network and HTTP failures show the failed state with the status code instead of
                // a server ret.
                loadingView.showFailed(statusCode);
            }
        });
    }

    protected int titleRes() {
        return R.string.wallet_asset_detail_title;
    }

    /**
     * "asset_type" defaults to 0 when the extra is absent, so a launch without it asks for balance
     * records.
     */
    protected void load(JsonCallback<GiftCashDetailEntity> callback) {
        new ApiRequest<GiftCashDetailEntity>().getAssetDetail(getIntent().getIntExtra("asset_type", 0), callback);
    }
}
