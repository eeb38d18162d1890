/*
 * Lays out a picture-mix module's items in a three-column grid, reusing the link-list binding for
 * each picture card.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPictureMixEntity;

/**
 * Pictures, three to a row.
 */
public class InfoFlowPictureMixAdapter extends InfoFlowLinkListAdapter<InfoFlowPictureMixEntity.ItemsBean> {

    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity entity) {
        super(context, entity);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // With three spans and one span per item, seven items fill rows of 3, 3 and 1.
        return new GridLayoutManager(context, 3);
    }

    @Override
    public int getItemViewType(int position) {
        return 203;
    }
}
