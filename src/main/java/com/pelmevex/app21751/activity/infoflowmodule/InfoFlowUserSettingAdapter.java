/*
 * Shows the user center's settings module as one cell: a classic top bar configured from the
 * entity, and a nested vertical list of setting items fed by UserSettingAdapter. The inner
 * RecyclerView, its layout manager and its adapter are created once per holder and draw on the
 * shared view pool passed to the outer adapter. Each bind only resets the top bar config, its
 * click listener and the list data.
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
import com.pelmevex.app21751.activity.infoflowmodule.adapter.UserSettingAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.pelmevex.app21751.wedgit.CustomRecyclerView;

import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import lib.base.core.util.CommonUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 个人中心设置模块
 */
public class InfoFlowUserSettingAdapter extends QfModuleAdapter<InfoFlowUserSettingEntity, InfoFlowUserSettingAdapter.SettingViewHolder> {

    public Context context;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public int itemCount; // 列表有多少个item
    public InfoFlowUserSettingEntity entity;
    /**
     * Read when a holder is created, for the inner list of settings rows.
     */
    public RecyclerView.RecycledViewPool pool;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity entity, RecyclerView.RecycledViewPool pool) {

        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.pool = pool;
        // Always one cell for this module.
        itemCount = 1;
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingViewHolder(inflater.inflate(R.layout.item_info_flow_user_entrance, parent, false));
    }

    @Override
    public InfoFlowUserSettingEntity getEntity() {
        return entity;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull SettingViewHolder holder, int position, int offset) {
        // The top bar config is rebuilt from the entity on every bind.
        ModuleTopViewConfig.ModuleTopViewConfigBuilder builder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
        builder.setTitle(entity.getTitle());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDescDirect(entity.getDesc_direct());
        builder.setShowTitle(entity.getShow_title());
        holder.topView.setConfig(builder.build());
        // A new listener is set on each bind; taps follow desc_direct, and a tap that CommonUtils
        // reports as a fast double click is ignored.
        holder.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                CommonUtils.openDirect(context, entity.getDesc_direct(), false);
            }
        });
        // Only the data is replaced on rebind; the inner adapter instance stays the same.
        holder.settingAdapter.setData(entity.getItems());
    }

    @Override
    public int getItemViewType(int position) {
        // 用户设置模块的viewType
        return 208;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * An inner class rather than a static one because it reads the outer adapter's context and
     * pool while building its list.
     */
    public class SettingViewHolder extends RecyclerView.ViewHolder {
        public ClassicModuleTopView topView;
        public CustomRecyclerView recyclerView;
        public UserSettingAdapter settingAdapter;

        public SettingViewHolder(@NonNull View itemView) {
            super(itemView);

            topView = itemView.findViewById(R.id.topView_item_info_flow_user_entrance);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // Inner rows draw on the pool passed to the outer adapter.
            recyclerView.setRecycledViewPool(pool);
            // A plain vertical list; the layout manager and adapter are set once here, not on each
            // bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            settingAdapter = new UserSettingAdapter(context);
            recyclerView.setAdapter(settingAdapter);
        }
    }

}
