/*
 * Shows a "hot pai" module as one vlayout row: a title header built from the entity's title and
 * description fields, above a horizontal RecyclerView of the entity's items. A single
 * PaiHotAdapter is created in the constructor and attached again on each bind, so the inner list
 * keeps the same adapter across rebinds. Its item views come from a RecycledViewPool handed in
 * from outside.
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
import com.pelmevex.app21751.activity.infoflowmodule.adapter.PaiHotAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiHotEntity;

import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowPaiHotAdapter extends QfModuleAdapter<InfoFlowPaiHotEntity, BaseView> {
    public Context context;
    public InfoFlowPaiHotEntity entity;
    public RecyclerView.RecycledViewPool viewPool;
    public PaiHotAdapter hotAdapter;
    public InfoFlowPaiHotAdapter(
            Context context, InfoFlowPaiHotEntity entity, RecyclerView.RecycledViewPool viewPool
    ) {
        this.context = context;
        this.entity = entity;
        this.viewPool = viewPool;
        // Built once per module instead of per bind; setData on it refreshes the horizontal list
        // each time the row is bound.
        hotAdapter = new PaiHotAdapter(this.context);
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_info_flow_pai_hot, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        BaseModuleTopView topView = (BaseModuleTopView) holder.getView(R.id.top);

        // 标题绑定
        ModuleTopViewConfig.ModuleTopViewConfigBuilder builder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        // The header's description target comes from the entity's direct field.
        builder.setDescDirect(entity.getDirect());
        topView.setConfig(builder.build());

        // Giving the inner list the outside pool lets its item views be reused between this row
        // and other lists that hold the same pool.
        recyclerView.setRecycledViewPool(viewPool);
        // A new horizontal, non-reversed LinearLayoutManager replaces the previous one on every
        // bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(hotAdapter);
        // Data is set after the adapter is attached, with offsetTotal forwarded to the inner
        // adapter.
        hotAdapter.setData(entity.getItems(), offsetTotal);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 213 for this module.
        return 213;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowPaiHotEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

}
