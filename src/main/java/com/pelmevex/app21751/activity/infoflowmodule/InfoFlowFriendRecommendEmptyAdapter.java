/*
 * Adds a one-row module that holds only a fixed heading layout; it carries no entity and binds no
 * data of its own.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;

/**
 * The heading above the first people-recommendation module.
 */
public class InfoFlowFriendRecommendEmptyAdapter extends QfModuleAdapter<Object, BaseView> {

    /**
     * Inflates the heading view in onCreateViewHolder.
     */
    public Context context;

    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public Object getEntity() {
        // No entity backs the heading, so anything reading this module's entity gets null.
        return null;
    }

    @Override
    public int getItemCount() {
        // Exactly one row: the heading itself.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1221;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the recycler attaches the view itself; parent is
        // passed so the layout's own layout params are applied.
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_friend_recommend_empty, parent, false));
    }
}
