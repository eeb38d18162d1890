/*
 * Shows a recommended-master module as a single row: a header above a horizontal nested
 * RecyclerView of MasterRecommendAdapter, with view type 211. The layout helper and the inflater
 * are created once in the constructor and reused, and getItemCount returns 1. Each holder wires
 * its nested list once with the caller's shared RecycledViewPool. Each bind then updates the
 * header config and passes the entity's items and module_pos to MasterRecommendAdapter.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowMasterEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;

public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity,InfoFlowMasterAdapter.MasterViewHolder> {

    private Context context;

    private LayoutHelper layoutHelper;
    /**
     * Starts at 0; the constructor sets it to 1, and nothing here changes it afterwards.
     */
    private int itemCount = 0;
    private InfoFlowMasterEntity entity;
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Made once so every onCreateViewHolder reuses the same inflater.
     */
    private LayoutInflater inflater;

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity entity,RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the one LinearLayoutHelper made in the constructor, so repeated calls give the same instance.
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull MasterViewHolder holder, int pos, int module_pos) {
        // Header fields are read from the entity on each bind, so a rebind shows the entity's
        // current values.
        holder.topView.setConfig(new ModuleTopViewConfig.ModuleTopViewConfigBuilder().setTitle(entity.getTitle())
                .setShowTitle(entity.getShow_title()).setDescStatus(entity.getDesc_status()).setDescContent(entity.getDesc_content()).setDescDirect(entity.getDirect()).build());
        // module_pos goes along with the items so the inner adapter knows its module position.
        holder.masterAdapter.setData(entity.getItems(),module_pos);
    }

    @Override
    public InfoFlowMasterEntity getEntity() {
        return entity;
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the inflated view itself.
        return new MasterViewHolder(inflater.inflate(R.layout.item_module_master,parent,false),context,recycledViewPool);
    }

    @Override
    public int getItemViewType(int pos) {
        return 211;
    }

    /**
     * Static holder, so the context and the pool come in as constructor arguments; each holder
     * owns one MasterRecommendAdapter.
     */
    public static class MasterViewHolder extends RecyclerView.ViewHolder {
        BaseModuleTopView topView;
        RecyclerView recyclerView;
        MasterRecommendAdapter masterAdapter;

        public MasterViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            topView = itemView.findViewById(R.id.top);
            masterAdapter = new MasterRecommendAdapter(context);
            // The pool is set before the adapter is attached, and this happens once per holder,
            // not per bind.
            recyclerView.setRecycledViewPool(recycledViewPool);
            LinearLayoutManager commonLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(commonLayoutManager);
            recyclerView.setAdapter(masterAdapter);
        }
        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }
}
