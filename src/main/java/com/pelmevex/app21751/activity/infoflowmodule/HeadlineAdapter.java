/*
 * A link-list module that shows its items as one vertical column under a fixed view type. Binding
 * comes from the base class.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.HeadlineBannerEntiy;

/**
 * Headlines: a titled list of links.
 */
public class HeadlineAdapter extends InfoFlowLinkListAdapter<InfoFlowListEntity> {

    public HeadlineAdapter(Context context, HeadlineBannerEntiy entity) {
        // The context and the entity go straight to the base class.
        super(context, entity);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // One link per row, stacked vertically.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this same type.
        return 2102;
    }
}
