/*
 * Wraps the text-entrance feed module as a single-row adapter. It inflates the entrance layout
 * into an InfoFlowTxtEntranceViewHolder and leaves all binding to that holder's bind method,
 * passing the Context, the entity and this adapter itself.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.InfoFlowTxtEntranceViewHolder;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowTxtEntranceAdapter extends QfModuleAdapter<InfoFlowTxtEntranceEntity, InfoFlowTxtEntranceViewHolder> {

    public InfoFlowTxtEntranceEntity entity;

    public Context context;

    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return layoutHelper;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull InfoFlowTxtEntranceViewHolder infoFlowTxtEntranceViewHolder, int position, int pos) {
        // The holder does all the binding. Besides the Context and the entity it receives this
        // adapter, but neither position nor the pos feed offset is passed on.
        infoFlowTxtEntranceViewHolder.bind(context, entity, this);
    }

    @Override
    public InfoFlowTxtEntranceEntity getEntity() {
        return entity;
    }

    @Override
    public InfoFlowTxtEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_txt_entrance, parent, false);
        InfoFlowTxtEntranceViewHolder viewHolder = new InfoFlowTxtEntranceViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The module is a single row; the entrance layout fills it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 205;
    }

}
