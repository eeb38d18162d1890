package com.pelmevex.app21751.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;

import lib.base.core.api.PaiApi;
import lib.base.core.callback.JsonCallback;
import lib.net.core.HttpRequest;

public class VLayoutDisplayActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    public PaiApi<ModuleDataEntity> dataLoader = new PaiApi<>();
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vlayout_display);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new VirtualLayoutManager(this);
        adapter = new InfoFlowDelegateAdapter(this,recyclerView.getRecycledViewPool(),layoutManager);
        recyclerView.addItemDecoration(new ModuleDivider(mContext,adapter.getModuleAdapters()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //获取数据
        dataLoader.loadModuleData(1, 1, 0, new JsonCallback<ModuleDataEntity>() {
            @Override
            public void onSuccess(ModuleDataEntity response) {
                super.onSuccess(response);
                adapter.addData(response.getData());
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(HttpRequest request) {
                super.onBefore(request);
            }

            @Override
            public void onError(HttpRequest request, Exception e, int id) {
                super.onError(request, e, id);
            }
        });


    }

    @Override
    public void initTheme() {

    }
}
