/*
 * Renders one feed module as a single row: a header built from the entity sits above a nested grid
 * of text cells. onCreateViewHolder inflates the container. Each bind rebuilds the header config,
 * sets a GridLayoutManager with item_per_row columns, adds a thin divider and attaches a new
 * InfoFlowTextGridItemAdapter over entity.items. The module's feed offset pos goes to that item
 * adapter, and its click listener reports pos with every cell click.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.qianfanyun.qfui.recycleview.divider.SimpleGridDivider;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import lib.base.core.util.CommonUtils;

import java.util.Random;

public class InfoFlowTextGridAdapter extends QfModuleAdapter<InfoFlowTextGridEntity, BaseView> {

    public InfoFlowTextGridEntity entity;

    public Context context;

    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity entity) {
        this.context = context;
        this.entity = entity;
        new Random();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_text_grid, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView baseView, int position, int pos) {
        // The header under R.id.top is cast to ClassicModuleTopView, so the layout must declare
        // that type there or the cast fails at bind time.
        BaseModuleTopView topView = (ClassicModuleTopView) baseView.getView(R.id.top);
        ModuleTopViewConfig.ModuleTopViewConfigBuilder builder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
        builder.setTitle(entity.title);
        builder.setShowTitle(entity.show_title);
        builder.setDescStatus(entity.desc_status);
        builder.setDescContent(entity.desc_content);
        builder.setDescDirect(entity.desc_direct);
        topView.setConfig(builder.build());
        RecyclerView recyclerView = baseView.getView(R.id.recyclerView);
        // The column count comes straight from entity.item_per_row, and GridLayoutManager needs at
        // least one column, so a value of zero or less throws here.
        recyclerView.setLayoutManager(new GridLayoutManager(context, entity.item_per_row));
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        // The divider is light grey and 0.25dp thick, converted to pixels, and it takes the same
        // column count as the layout manager.
        recyclerView.addItemDecoration(new SimpleGridDivider(
                Color.parseColor("#E5E5E5"), CommonUtils.dp2px(context, 0.25f), entity.item_per_row));
        // A new item adapter is built on every bind. pos is the module's offset in the whole feed,
        // not the local position, and it ends up in the click reports.
        InfoFlowTextGridItemAdapter adapter = new InfoFlowTextGridItemAdapter(this,
                R.layout.item_info_flow_text_grid_item, entity.items, pos);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The whole grid lives inside this one row, so the module contributes a single item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The cell click report uses this same number, 2106, as the module type.
        return 2106;
    }

    @Override
    public InfoFlowTextGridEntity getEntity() {
        return entity;
    }
}
