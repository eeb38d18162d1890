/*
 * A link-list module whose items sit in a two-column grid and all report one fixed view type.
 * Binding and data come from the link-list base class.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.AbovePictureEntiy;

/**
 * Links with their picture above the title, two to a row.
 */
public class AbovePictureAdapter extends InfoFlowLinkListAdapter<InfoFlowListEntity> {

    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool pool) {
        // Only the context and the entity reach the base class.
        super(context, entity);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns, so items fill rows in pairs: five items make three rows.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same type, so all items share one holder kind.
        return 2041;
    }
}
