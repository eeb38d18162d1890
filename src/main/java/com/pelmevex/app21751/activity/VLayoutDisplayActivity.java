/*
 * Displays module data in a RecyclerView laid out by a VirtualLayoutManager. init builds the
 * layout manager, the delegate adapter and a divider decoration, then requests module data and
 * appends the result to the adapter when the request succeeds. The divider is built from the
 * adapter's list of module adapters, so the adapter must exist first.
 */
package com.pelmevex.app21751.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;

import core.app.base.api.PaiApi;
import lib.base.core.callback.JsonCallback;
import com.squareup.okhttp.Request;

public class VLayoutDisplayActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Created together with the activity, so it is ready before init issues the request.
     */
    public PaiApi<ModuleDataEntity> dataLoader = new PaiApi<>();
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vlayout_display);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new VirtualLayoutManager(this);
        // The adapter is given the RecyclerView's own recycled view pool and the same layout
        // manager that is set on the view below.
        adapter = new InfoFlowDelegateAdapter(this,recyclerView.getRecycledViewPool(),layoutManager);
        recyclerView.addItemDecoration(new ModuleDivider(mContext,adapter.getModuleAdapters()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //获取数据
        dataLoader.loadModuleData(1, 1, 0, new JsonCallback<ModuleDataEntity>() {
            @Override
            public void onSuccess(ModuleDataEntity response) {
                super.onSuccess(response);
                // Only this callback changes the UI; the before, after and error overrides just
                // call the base behaviour, so a failed request adds nothing to the list.
                adapter.addData(response.getData());
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                super.onError(request, e, id);
            }
        });


    }

    @Override
    public void setAppTheme() {

    }
}
