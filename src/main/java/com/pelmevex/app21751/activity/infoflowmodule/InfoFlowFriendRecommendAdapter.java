/*
 * Shows a people-recommendation module through the shared link-list card binding, changing only
 * how its items are laid out and which view type it reports.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowFriendRecommendEntity;

/**
 * Recommended people, side by side.
 */
public class InfoFlowFriendRecommendAdapter extends InfoFlowLinkListAdapter<InfoFlowListEntity> {

    public InfoFlowFriendRecommendAdapter(Context context, InfoFlowFriendRecommendEntity entity) {
        super(context, entity);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A horizontal, non-reversed linear layout puts the recommended people in one row, in list
        // order, that the user scrolls sideways.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return 122;
    }
}
