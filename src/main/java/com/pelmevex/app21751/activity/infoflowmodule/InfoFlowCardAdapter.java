/*
 * Renders one info-flow module as a single row: a header above a horizontal RecyclerView of cards
 * driven by CardAdapter. Each CardViewHolder builds its inner list once and attaches the
 * RecycledViewPool that was handed to the adapter, so inner item views can be recycled across
 * every list sharing that pool. Binding refreshes the header from the entity and passes the
 * entity's items, together with the module's offset in the outer list, to the holder's
 * CardAdapter.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowCardEntity;

import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;
import core.utils.common.Logger;

public class InfoFlowCardAdapter extends QfModuleAdapter<InfoFlowCardEntity, InfoFlowCardAdapter.CardViewHolder> {
    /**
     * Created once in the constructor and returned on every onCreateLayoutHelper call, so one
     * helper instance is reused.
     */
    public LayoutHelper layoutHelper;
    /**
     * The constructor sets this to 1 and getItemCount returns it, so the module is one row unless
     * the field is changed.
     */
    public int itemCount = 0;
    public Context context;
    public InfoFlowCardEntity entity;
    /**
     * Attached to the inner RecyclerView of every holder this adapter creates; the caller decides
     * which other lists share it.
     */
    public RecyclerView.RecycledViewPool viewPool;
    public LayoutInflater inflater;

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ClassicModuleTopView topView;
        public RecyclerView recyclerView;
        public CardAdapter cardAdapter;

        /**
         * The inner list, its horizontal LinearLayoutManager and its CardAdapter are set up here
         * once per holder, so a later bind only hands new data to the existing CardAdapter instead
         * of rebuilding the list.
         */
        public CardViewHolder(View itemView, Context mContext, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            topView = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            TextView tv_title = itemView.findViewById(R.id.tv_title);
            ImageView iv_right = itemView.findViewById(R.id.iv_right);
            cardAdapter = new CardAdapter(mContext);
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(cardAdapter);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        layoutHelper = new DefaultLayoutHelper();
        itemCount = 1;
        this.entity = entity;
        this.viewPool = viewPool;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports 204, so the outer RecyclerView only reuses these
        // holders for rows of that same type.
        return 204;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull CardViewHolder holder, int position, int offsetTotal) {
        // Debug logging of the bind position, the offset, and the holder's adapter and layout
        // positions.
        Logger.log("dev","position========"+position);
        Logger.log("dev","offsetTotal========"+offsetTotal+"getAdapterPosition========"+holder.getAdapterPosition()+"getLayoutPosition========"+holder.getLayoutPosition());
        ModuleTopViewConfig.ModuleTopViewConfigBuilder builder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
        BaseModuleTopView topView = holder.topView;
        builder.setTitle(entity.title);
        builder.setShowTitle(entity.show_title);
        builder.setDescStatus(entity.desc_status);
        builder.setDescContent(entity.desc_content);
        builder.setDescDirect(entity.desc_direct);
        topView.setConfig(builder.build());
        // offsetTotal is the module's start position in the overall list; it is passed along with
        // the items on every bind.
        holder.cardAdapter.setData(entity.getItems(),offsetTotal);
    }

    @Override
    public InfoFlowCardEntity getEntity() {
        return this.entity;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardViewHolder viewHolder = new CardViewHolder(inflater.inflate(R.layout.item_info_flow_card, parent, false), context, viewPool);
        return viewHolder;
    }
}
