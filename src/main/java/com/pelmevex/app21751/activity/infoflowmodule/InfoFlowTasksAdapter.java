/*
 * Shows a tasks module as one row: a configurable header built from the entity's title and
 * description settings, followed by three fixed image cards that each have a title. Binding fills
 * the first min(3, item count) cards from the entity's items. Each card's image is loaded through
 * Fresco, with placeholder and failure drawables chosen by card index. Each image is wired to open
 * that item's direct target and to report a click under type 216. Cards beyond the item count keep
 * what the layout or an earlier bind left in them.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTasksEntity;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import core.app.base.util.TopicConstants;
import image.ImageLoader;
import com.facebook.drawee.drawable.ScalingUtils;

import java.util.List;
import java.util.Random;

public class InfoFlowTasksAdapter extends QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.TasksViewHolder> {

    public Context context;
    public LayoutHelper layoutHelper;
    /**
     * Set to 1 by the constructor and returned as the row count, so the module renders as a single
     * row.
     */
    public int itemCount = 0;
    public InfoFlowTasksEntity entity;
    public LayoutInflater inflater;

    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        itemCount = 1;
        this.entity = entity;
        new Random();
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int i) {

        // One fixed view type, 216, which is also the type sent with click reports.
        return 216;
    }

    @Override
    public InfoFlowTasksEntity getEntity() {
        return entity;
    }

    @Override
    public TasksViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        return new TasksViewHolder(inflater.inflate(R.layout.item_picture_tasks, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull TasksViewHolder holder, int i, final int position) {

        // A null entity leaves the holder as it was inflated, with no header config and no click
        // handlers.
        if (entity != null) {
            ModuleTopViewConfig.ModuleTopViewConfigBuilder builder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
            builder.setTitle(entity.getTitle());
            builder.setShowTitle(entity.getShow_title());
            builder.setDescStatus(entity.getDesc_status());
            builder.setDescContent(entity.getDesc_content());
            builder.setDescDirect(entity.getDirect());
            holder.topView.setConfig(builder.build());

            // A null item list leaves the header configured but all three cards unbound.
            List<InfoFlowTasksEntity.ItemsBean> list = entity.getItems();
            if(list!=null){
                // The bound j <= 2 matches the holder's three title and image slots. For example,
                // 5 items fill slots 0 to 2, and 2 items fill slots 0 and 1.
                for (int j = 0; j < list.size() && j <= 2; j++) {

                    final InfoFlowTasksEntity.ItemsBean item = list.get(j);

                    holder.titleViews[j].setText(item.getTitle());

                    bindImage(holder.imageViews[j], item.getImage() + "", j);
                    holder.imageViews[j].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            CommonUtils.openDirect(context, item.getDirect(), item.getNeed_login());
                            // The report carries the bound offset position and the item's task id,
                            // not the card's index in the list.
                            StatisticsUtils.reportClick(216, 0, position, item
                                    .getTask_id());

                        }
                    });

                }
            }
        }
    }

    /**
     * Masking with 7 maps any index into 0 to 7 (9 becomes 1, for example); the three cards here
     * pick entries 0 to 2. The placeholder and the failure image are the same drawable, both
     * stretched with FIT_XY. The image is then requested with the size arguments 300 and 500.
     */
    public final void bindImage(SimpleDraweeView draweeView, String url, int position) {
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        hierarchy.setPlaceholderImage(TopicConstants.defaultDrawables[position & 7],
                ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setFailureImage(TopicConstants.defaultDrawables[position & 7],
                ScalingUtils.ScaleType.FIT_XY);

        ImageLoader.loadImage(draweeView, url, 300, 500);
    }


    public static class TasksViewHolder extends RecyclerView.ViewHolder {

        public TextView titleViews[];
        public SimpleDraweeView imageViews[];
        public BaseModuleTopView topView;


        /**
         * Looks up the header view and the three title and image pairs once. Slot j in both arrays
         * belongs to the same card, which the bind loop relies on.
         */
        public TasksViewHolder(View itemview) {
            super(itemview);

            topView = (BaseModuleTopView) itemview.findViewById(R.id.top);

            this.titleViews = new TextView[3];
            this.imageViews = new SimpleDraweeView[3];

            this.titleViews[0] = (TextView) itemview.findViewById(R.id.tv_title1);
            this.imageViews[0] = (SimpleDraweeView) itemview.findViewById(R.id.smv_image1);

            this.titleViews[1] = (TextView) itemview.findViewById(R.id.tv_title2);
            this.imageViews[1] = (SimpleDraweeView) itemview.findViewById(R.id.smv_image2);

            this.titleViews[2] = (TextView) itemview.findViewById(R.id.tv_title3);
            this.imageViews[2] = (SimpleDraweeView) itemview.findViewById(R.id.smv_image3);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }

    }
}
