/*
 * Shows a block of pinned posts as one row that hosts its own nested RecyclerView, which a
 * ForumPlateTopDelegateAdapter fills with the entity's items. Binding clears the nested adapter
 * and adds either the first maxCount items or all of them. It also sets the more bar's text and
 * arrow to match. Tapping the bar then switches between those two lists in place, without
 * rebinding. The expanded, collapseState and collapsedCount fields live on the adapter, not the
 * holder, so the chosen state survives a rebind of the row.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.pelmevex.app21751.wedgit.CustomRecyclerView;

import app.forum.model.PageIndex;
import common.app.core.util.StatisticsUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowStickTopAdapter extends QfModuleAdapter<InfoFlowStickTopEntity, InfoFlowStickTopAdapter.StickTopViewHolder> {

    public InfoFlowStickTopEntity entity;
    public Context context;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    /**
     * Shared pool handed to every holder's nested RecyclerView, so nested item views can be reused
     * across holders.
     */
    public RecyclerView.RecycledViewPool recycledPool;
    /**
     * Set to true on the first tap of the more bar and never reset here. Until then, binding
     * decides the list only from total versus maxCount.
     */
    public boolean expanded;
    //当前折叠状态 1:折叠 0:展开
    public int collapseState = 1;
    /**
     * Number of items shown while collapsed; fixed at construction.
     */
    public int maxCount;
    public int sourceId;
    /**
     * Starts at maxCount, becomes the full item count on expand and goes back to maxCount on
     * collapse. Once expanded is true, binding compares total against this value to decide which
     * list to restore.
     */
    public int collapsedCount;

    public InfoFlowStickTopAdapter(Context context, InfoFlowStickTopEntity entity, RecyclerView.RecycledViewPool recycledPool, int maxCount, int sourceId) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.entity = entity;
        this.maxCount = maxCount;
        this.collapsedCount = maxCount;
        this.sourceId = sourceId;
        this.recycledPool = recycledPool;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public InfoFlowStickTopEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int i) {
        return 116;
    }

    @Override
    public StickTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickTopViewHolder(inflater.inflate(R.layout.item_info_flow_stick_top, parent, false), context, recycledPool);
    }


    @Override
    public void onBindViewHolderWithOffset(@NonNull final StickTopViewHolder holder, int i, final int position) {

        // Clearing first matters because addItems appends: in a reused holder, the modules of an
        // earlier bind would otherwise stay in front of the new items.
        holder.getDelegateAdapter().clearModules();

        int total = entity.getItems().size();

        if (!expanded) {
            // Example with maxCount 3: given 5 items, only items 0 to 2 are shown and the bar
            // offers read more. Given 3 or fewer items, all are shown and the bar is hidden, so no
            // toggle is offered.
            if (total > maxCount) {
                holder.getDelegateAdapter().addItems(entity.getItems().subList(0, maxCount));
                holder.moreLayout.setVisibility(View.VISIBLE);
                holder.viewMoreText.setText(context.getString(R.string.read_more));
                holder.arrowImage.setImageResource(R.mipmap.icon_more_down);
                collapseState = 1;
            } else {
                holder.getDelegateAdapter().addItems(entity.getItems());
                holder.moreLayout.setVisibility(View.GONE);
                holder.viewMoreText.setText(context.getString(R.string.take_up_all));
                holder.arrowImage.setImageResource(R.mipmap.icon_more_up);
                collapseState = 0;
            }
        } else {
            // After the first tap the bar stays visible on every bind. Example: maxCount 3, 5
            // items, user expanded, so collapsedCount is 5. Total 5 is not greater than 5, so all
            // five come back. After a collapse, collapsedCount is 3 and the first three come back.
            holder.moreLayout.setVisibility(View.VISIBLE);
            if (total > collapsedCount) {
                holder.getDelegateAdapter().addItems(entity.getItems().subList(0, maxCount));
                holder.viewMoreText.setText(context.getString(R.string.read_more));
                holder.arrowImage.setImageResource(R.mipmap.icon_more_down);
                collapseState = 1;
            } else {
                collapseState = 0;
                holder.viewMoreText.setText(context.getString(R.string.take_up_all));
                holder.arrowImage.setImageResource(R.mipmap.icon_more_up);
                holder.getDelegateAdapter().addItems(entity.getItems());
            }
        }

        // The listener is attached again on every bind and uses the holder it was bound with.
        // collapseState decides which way each tap toggles.
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = true;
                if (collapseState == 0) {
                    //折叠
                    holder.viewMoreText.setText(context.getString(R.string.read_more));
                    holder.arrowImage.setImageResource(R.mipmap.icon_more_down);
                    collapseState = 1;
                    holder.getDelegateAdapter().clearModules();
                    holder.getDelegateAdapter().addItems(entity.getItems().subList(0, maxCount));
                    collapsedCount = maxCount;
                    // Only collapsing posts to the application bus, with a PageIndex carrying
                    // sourceId; expanding posts nothing.
                    MyApplication.getBus().post(new PageIndex(sourceId));
                } else {
                    //展开
                    holder.viewMoreText.setText(context.getString(R.string.take_up_all));
                    holder.arrowImage.setImageResource(R.mipmap.icon_more_up);
                    collapseState = 0;
                    // Recording the full size here lets a later rebind see total not greater than
                    // collapsedCount and keep the expanded list.
                    collapsedCount = entity.getItems().size();
                    holder.getDelegateAdapter().clearModules();
                    holder.getDelegateAdapter().addItems(entity.getItems());
                }
            }
        });
    }


    @Override
    public boolean onItemLongClick(StickTopViewHolder holder, InfoFlowStickTopEntity entity) {
        // Reports getModuleType() rather than a fixed code, and an empty string in place of a
        // direct target.
        StatisticsUtils.onModuleLongClick( holder.getAdapterPosition(), getModuleType(), entity.getId(),
                "");
        return true;
    }

    public static class StickTopViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout moreLayout;
        public TextView viewMoreText;
        public ImageView arrowImage;
        public VirtualLayoutManager layoutManager;
        public ForumPlateTopDelegateAdapter delegateAdapter;

        public CustomRecyclerView contentView;

        /**
         * Sets up the nested list once per holder. A VirtualLayoutManager is created, the delegate
         * adapter is tied to it and to the shared pool, and a divider is driven by the delegate's
         * module adapters. The adapter and pool are then attached to the RecyclerView.
         */
        public StickTopViewHolder(View view, Context context, RecyclerView.RecycledViewPool pool) {
            super(view);
            moreLayout = view.findViewById(R.id.ll_top);
            contentView = view.findViewById(R.id.rv_content);
            viewMoreText = view.findViewById(R.id.tv_view_more);
            arrowImage = view.findViewById(R.id.img_down);
            layoutManager = new VirtualLayoutManager(context);
            contentView.setLayoutManager(layoutManager);
            delegateAdapter = new ForumPlateTopDelegateAdapter(context, pool, layoutManager);
            contentView.addItemDecoration(new ModuleDivider(context, delegateAdapter.getModuleAdapters()));
            contentView.setAdapter(delegateAdapter);
            contentView.setRecycledViewPool(pool);
        }

        ForumPlateTopDelegateAdapter getDelegateAdapter() {
            return delegateAdapter;
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }

    }


}
