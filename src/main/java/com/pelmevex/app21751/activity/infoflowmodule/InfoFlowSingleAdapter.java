/*
 * Shows one forum list entry as a single-row module with no picture and remembers, in the clicked
 * field, whether the user has opened it. Binding passes that flag to the holder so the read style
 * survives rebinding and recycling; a tap opens the entry's link, sets the flag and restyles the
 * visible row at once. LeftPictureAdapter reuses this behaviour with another layout and view type.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;

import lib.base.core.util.CommonUtils;

/**
 * A forum post row: title and summary; a tap opens the post and marks the row read.
 */
public class InfoFlowSingleAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public Context context;
    public InfoFlowListEntity entity;
    /**
     * Starts false; this class only ever sets it to true.
     */
    public boolean clicked;

    public InfoFlowSingleAdapter(Context context, InfoFlowListEntity entity) {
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
    public int getItemViewType(int position) {
        return 110;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_no_image, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull final BaseView holder, int position, int offsetTotal) {
        // Rebinding reapplies the stored read state, so a row scrolled away and back keeps its
        // read look.
        holder.bindData(context, clicked, entity);
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
                // Stored on the adapter rather than the holder because holders are recycled;
                // updateReadState then restyles the row on screen without waiting for a rebind.
                clicked = true;
                holder.updateReadState(context, true);
            }
        });
    }
}
