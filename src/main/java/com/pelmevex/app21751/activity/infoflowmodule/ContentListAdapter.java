/*
 * A link-list module that lays its items in one vertical column under one fixed view type. Binding
 * comes from the base class.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.ContentListEntiy;

/**
 * Content as a list.
 */
public class ContentListAdapter extends InfoFlowLinkListAdapter<InfoFlowListEntity> {

    public ContentListAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool pool) {
        // Only the context and the entity reach the base class.
        super(context, entity);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A vertical list with one item per row.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this same type.
        return 1027;
    }
}
