/*
 * A link-list module that lays its items out in two columns under one fixed view type. Binding
 * comes from the base class.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.ContentListEntiy;

/**
 * Content as a grid, two to a row.
 */
public class ContentGridAdapter extends InfoFlowLinkListAdapter<InfoFlowListEntity> {

    public ContentGridAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool pool) {
        // Only the context and the entity reach the base class.
        super(context, entity);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns per row: six items fill three rows.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this same type.
        return 1028;
    }
}
