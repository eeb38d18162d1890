/*
 * Shows one text-only list entry as a single row with view type 111. Each bind passes a clicked
 * flag to BaseView.bindData. A tap opens the entity's direct with its login flag and id, sets the
 * flag, and calls notifyItemChanged so the row is bound again with the new value. Ad traffic and
 * ad click are reported only when advert_id is nonzero, and a general click is always reported.
 * reportExposure reports the holder's adapter position and returns true.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumPlateActivity;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;

public class InfoFlowNoImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    Context context;
    InfoFlowListEntity entity;
/**
 * Held per adapter instance, starting false; once a tap sets it to true, nothing here resets it.
 */
boolean  clicked=false;
    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int pos) {
        return 111;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_no_image, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int pos, int module_pos) {
        holder.bindData(context,clicked,entity);
        // A new listener is set on each bind, and it captures that bind's pos.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
                clicked=true;
                // Rebinding this row makes bindData receive clicked as true.
                notifyItemChanged(pos);

                if (entity.getAdvert_id() != 0) {
                    // The source type defaults to "4_2" and becomes "8_2" when the context's class
                    // has the same simple name as ForumPlateActivity; the null check guards
                    // getClass.
                    String sourceType = "4_2";
                    if (context != null && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                        sourceType = "8_2";
                    }
                    StatisticsUtils.reportAdTraffic(context, 0, sourceType, String.valueOf(entity.getId()));
                    StatisticsUtils.reportAdClick(entity.getId(), sourceType, entity.getTitle());
                }
                // Reported on every tap, with the module type from the base class, the entity id
                // and the row's pos.
                StatisticsUtils.reportClick(getModuleType(), entity.getId(), pos, 0);

            }
        });
    }

    @Override
    public boolean reportExposure(BaseView holder, InfoFlowListEntity listEntity) {
        // Uses the holder's adapter position at exposure time rather than a position captured at
        // bind time.
        StatisticsUtils.reportExposure(holder.getAdapterPosition(), getModuleType(), listEntity.getId(), listEntity.getDirect());
        return true;
    }
}
