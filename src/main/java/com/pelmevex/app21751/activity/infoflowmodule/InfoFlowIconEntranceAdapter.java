/*
 * Shows an icon-entrance module as a single row with view type 201, and hands all binding to
 * InfoFlowIconEntranceViewHolder. Each bind passes the context, the entity and the caller's shared
 * RecycledViewPool to the holder's bindData. pos and module_pos are not used.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {
    private Context context;
    private InfoFlowIconEntranceEntity entity;
    private RecyclerView.RecycledViewPool recycledViewPool;
    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity,RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        // This pool is not used here; it is forwarded to the holder on every bind.
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new LinearLayoutHelper on each call.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowIconEntranceEntity getEntity() {
        return entity;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull InfoFlowIconEntranceViewHolder holder, int pos, int module_pos) {
        holder.bindData(context,entity,recycledViewPool);
    }

    @Override
    public int getItemCount() {
        // One row per module; any number of icons is left to the holder's own views.
        return 1;
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the parent only supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance,parent,false);
        return new InfoFlowIconEntranceViewHolder(view);
    }

    @Override
    public int getItemViewType(int pos) {
        return 201;
    }
}
