/*
 * Shows a topic entity's items as a vertical list. The constructor hands the context and entity to
 * InfoFlowLinkListAdapter, and this class adds a LinearLayoutManager and one fixed row type.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.TextTopicEntiy;

/**
 * Topics as a list of their titles.
 */
public class TextTopicAdapter extends InfoFlowLinkListAdapter<InfoFlowListEntity> {

    public TextTopicAdapter(Context context, TextTopicEntiy entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 217, so all rows of this list share one view type and can reuse
        // each other's holders.
        return 217;
    }
}
