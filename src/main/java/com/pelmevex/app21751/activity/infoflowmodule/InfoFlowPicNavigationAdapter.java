/*
 * Renders an image-navigation module as one vlayout row: a classic header above a grid whose
 * column count comes from the entity's item_per_row. The inner NavigationViewHolder is not static,
 * so its constructor reads the outer adapter's context, entity and view pool to build the grid,
 * layout manager and PicNavigationAdapter once. Each bind then resets the header, the span count,
 * the grid data and the spacing decoration from the current entity. The holder keeps the last
 * divider it added so the next bind can remove it before adding a fresh one sized for the new
 * column count.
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
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app21751.wedgit.divider.CustomGridDivider;

import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import lib.base.core.util.CommonUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 信息流-图片导航适配器
 */
public class InfoFlowPicNavigationAdapter extends QfModuleAdapter<InfoFlowPicNavigationEntity, InfoFlowPicNavigationAdapter.NavigationViewHolder> {

    public Context context;
    public InfoFlowPicNavigationEntity entity;
    /**
     * Pool handed in from outside and set on the grid in the holder's constructor, so grid item
     * views can be shared with other lists that hold the same pool.
     */
    public RecyclerView.RecycledViewPool viewPool;

    public InfoFlowPicNavigationAdapter(
        Context context,
        InfoFlowPicNavigationEntity entity,
        RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.entity = entity;
        this.viewPool = viewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 2101 for this module.
        return 2101;
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(
            R.layout.item_info_flow_new_module_template, parent, false);
        return new NavigationViewHolder(layout);
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull NavigationViewHolder holder, int position, int offsetTotal) {
        // 顶部信息绑定
        BaseModuleTopView topView = holder.topView;
        ModuleTopViewConfig.ModuleTopViewConfigBuilder builder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        // Unlike the title fields, the header's target here comes from desc_direct.
        builder.setDescDirect(entity.getDesc_direct());
        topView.setConfig(builder.build());

        // recyclerView绑定
        holder.layoutManager.setSpanCount(entity.getItem_per_row());
        // The inner adapter gets the items, the whole entity and offsetTotal.
        holder.adapter.setData(entity.getItems(), entity, offsetTotal);

        // Drops the decoration added by the previous bind; without this each rebind would stack
        // another divider and the gaps would keep growing.
        holder.recyclerView.removeItemDecoration(holder.divider);
        holder.applyDivider(entity.getItem_per_row());

    }

    @Override
    public InfoFlowPicNavigationEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class NavigationViewHolder extends BaseViewHolder {

        public ClassicModuleTopView topView;
        public GridLayoutManager layoutManager;
        public RecyclerView recyclerView;
        public PicNavigationAdapter adapter;
        public CustomGridDivider divider;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            this.topView = (ClassicModuleTopView) getView(R.id.top);
            this.recyclerView = (RecyclerView) getView(R.id.rv_normal);
            // Set before the layout manager and adapter, so the grid draws its item views from the
            // shared pool from the start.
            recyclerView.setRecycledViewPool(viewPool);
            this.layoutManager = new GridLayoutManager(
                context, entity.getItem_per_row(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new PicNavigationAdapter(context, entity);
            recyclerView.setAdapter(adapter);
        }

        // 设置空格
        public final void applyDivider(int spanCount) {
            switch (spanCount) {
                case 1:
                    divider = new CustomGridDivider(
                        Color.parseColor("#00000000"),
                        CommonUtils.dp2px(context, 18),
                        spanCount);
                    break;
                case 2:
                    divider = new CustomGridDivider(
                        Color.parseColor("#00000000"),
                        CommonUtils.dp2px(context, 15),
                        spanCount);
                    break;
                case 3:
                    divider = new CustomGridDivider(
                        Color.parseColor("#00000000"),
                        CommonUtils.dp2px(context, 10), spanCount);
                    break;
                case 4:
                    divider = new CustomGridDivider(
                        Color.parseColor("#00000000"),
                        CommonUtils.dp2px(context, 9), spanCount);
                    break;
                default:
                    divider = new CustomGridDivider(
                        Color.parseColor("#00000000"),
                        CommonUtils.dp2px(context, 8), 4);
                    break;

            }
            // RecyclerView没有空格分割线，这里默认增加间距
            recyclerView.addItemDecoration(divider);
        }

    }

}
