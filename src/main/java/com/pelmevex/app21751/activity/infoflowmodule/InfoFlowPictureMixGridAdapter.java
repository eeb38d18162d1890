/*
 * Lays out picture-mix items in a two-column grid; unlike the three-column variant it takes any
 * ModuleItemBaseData of those items rather than the entity type.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Pictures, two to a row.
 */
public class InfoFlowPictureMixGridAdapter extends InfoFlowLinkListAdapter<InfoFlowPictureMixEntity.ItemsBean> {

    public InfoFlowPictureMixGridAdapter(Context context, ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two spans, one per item: five items fill rows of 2, 2 and 1.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public int getItemViewType(int position) {
        return 210;
    }
}
