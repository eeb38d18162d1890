/*
 * Shows a hot-video module as a single row: a classic header above a horizontal RecyclerView of
 * HotVideoItemAdapter tiles. Unlike the goods and master modules, each bind creates a new layout
 * manager and a new item adapter for the nested list, and no shared view pool is set. The adapter
 * passes itself to the item adapter, so a tap on the last tile can open getEntity().direct, and it
 * passes module_pos as the index used for click reporting. The view type 219 is the same number
 * HotVideoItemClickListener reports.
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
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowHotVideoEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;

import java.util.Random;

public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> {

    private Context context;
    private InfoFlowHotVideoEntity entity;
    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        this.context = context;
        this.entity = entity;
        new Random();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new LinearLayoutHelper on each call; none is kept.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowHotVideoEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // The module is always one row; the videos live in the nested list.
        return 1;
    }

    @Override
    public int getItemViewType(int pos) {
        return 219;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_hot_video, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int pos, int module_pos) {
        // The cast needs R.id.top in item_info_flow_hot_video to be a ClassicModuleTopView, or
        // binding throws ClassCastException.
        BaseModuleTopView top = (ClassicModuleTopView) holder.getView(R.id.top);
        top.setConfig(new ModuleTopViewConfig.ModuleTopViewConfigBuilder()
                .setTitle(entity.title)
                .setShowTitle(entity.show_title)
                .setDescStatus(entity.desc_status)
                .setDescContent(entity.desc_content)
                .setDescDirect(entity.direct)
                .build());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A new manager and adapter replace the previous ones on every bind, so the nested list is
        // rebuilt even when the holder is rebound with the same entity.
        LinearLayoutManager commonLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(commonLayoutManager);
        // entity.items becomes the tile data, and module_pos becomes HotVideoItemAdapter.index.
        recyclerView.setAdapter(new HotVideoItemAdapter(this,R.layout.item_info_flow_hot_video_item,entity.items,module_pos));

    }


}
