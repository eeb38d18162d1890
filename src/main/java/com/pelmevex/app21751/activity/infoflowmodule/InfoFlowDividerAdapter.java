/*
 * Provides a single-row spacer module whose look is fixed by the viewType field: getItemViewType
 * returns it, and onCreateViewHolder inflates one of four divider layouts from it. Nothing is
 * bound and no entity is held.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.base.module.QfModuleAdapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;

public class InfoFlowDividerAdapter extends QfModuleAdapter<Object, BaseViewHolder> {


    /**
     * There is no constructor, so context and viewType have to be assigned before the row is
     * created; LayoutInflater.from needs a real context.
     */
    public Context context;
    /**
     * 1 to 4 each pick their own divider layout; any other value, including the default 0, uses
     * the same layout as 1.
     */
    public int viewType;

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int value) {
        return viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new DefaultLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.info_flow_item_divider_thread, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.info_flow_item_divider_short_thread, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.info_flow_item_divider_thick, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.info_flow_item_divider_short_thread_left, parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.info_flow_item_divider_thread, parent, false);
        }
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public Object getEntity() {
        // Returns null, since this module carries no data.
        return null;
    }
}
