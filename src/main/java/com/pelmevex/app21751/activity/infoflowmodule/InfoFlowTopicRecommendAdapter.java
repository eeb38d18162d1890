/*
 * Shows a recommended-topic module: a header built from the entity above a horizontal list driven
 * by a TopicRecommendAdapter. The outer adapter has one row and owns the entity, a shared
 * RecycledViewPool and the horizontal scroll state. When the row's view detaches, the first
 * visible child and its left offset are saved into scrollPosition and scrollOffset. The next bind
 * passes the entity's items to the inner adapter and scrolls back to that spot, so the list
 * resumes where it was after the row is recycled.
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
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import core.utils.common.Logger;

public class InfoFlowTopicRecommendAdapter extends QfModuleAdapter<InfoFlowTopicRecommendEntity, InfoFlowTopicRecommendAdapter.TopicRecommendViewHolder> {
    public int itemCount =0;
    public LayoutInflater inflater;
    public Context context;
    public LayoutHelper layoutHelper;
    /**
     * The caller supplies this pool and each inner list is given it, so inner item views can be
     * reused across rows that share it.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Index of the first visible inner item and its pixel offset from the list's left padding.
     * Both are recorded on detach and replayed on bind. They start at 0, so the first bind shows
     * the list from its start.
     */
    public int scrollPosition = 0;
    public int scrollOffset = 0;
    public InfoFlowTopicRecommendEntity entity;

    public InfoFlowTopicRecommendAdapter(Context context, InfoFlowTopicRecommendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.layoutHelper =  new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return  itemCount;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull TopicRecommendViewHolder viewHolder, int position, int pos) {
        ModuleTopViewConfig.ModuleTopViewConfigBuilder builder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDescDirect(entity.getDirect());
        viewHolder.topView.setConfig(builder.build());
        // The second argument is true only when show_layer is 0. pos is the module's offset in the
        // feed.
        viewHolder.adapter.setData(entity.getItems(), entity.getShow_layer() == 0 ? true : false, pos);
        // Restores the horizontal scroll saved in onViewDetachedFromWindow. For example, if item 3
        // was first visible with its left edge 40px past the padding, an offset of -40 puts it
        // back there.
        viewHolder.layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
    }

    @Override
    public InfoFlowTopicRecommendEntity getEntity() {
        return entity;
    }

    @Override
    public TopicRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  inflater.inflate(R.layout.item_module_recommend_topic, parent, false);
        return new TopicRecommendViewHolder(view, context, recycledViewPool);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TopicRecommendViewHolder holder) {
        int position = holder.layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItem  = holder.layoutManager.findViewByPosition(position);
        int offset = 0;
        // If the list is empty, findFirstVisibleItemPosition returns NO_POSITION and no view is
        // found, so the scroll state saved earlier is kept.
        if(firstVisibleItem != null){
            offset = firstVisibleItem.getLeft() - holder.recyclerView.getPaddingLeft();
            scrollPosition = position;
            scrollOffset = offset;
            Logger.e("position", "" + position);
            Logger.e("left", "" + offset);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return 212;
    }


    public static class TopicRecommendViewHolder extends RecyclerView.ViewHolder {

        public BaseModuleTopView topView;
        public RecyclerView recyclerView;
        public TopicRecommendAdapter adapter;
        public LinearLayoutManager layoutManager;

        /**
         * Each holder builds its own inner adapter and horizontal LinearLayoutManager and joins
         * the shared view pool. Binding later only passes data to these.
         */
        public TopicRecommendViewHolder(@NonNull View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            topView = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            adapter = new TopicRecommendAdapter(context);
            recyclerView.setRecycledViewPool(recycledViewPool);
            layoutManager = new LinearLayoutManager(context,  RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }
}
