/*
 * Lists roll-notice items as link cards stacked in a vertical column, each opening its link on
 * tap.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowRollNoticeEntity;

/**
 * Notices, one under another.
 */
public class InfoFlowRollNoticeAdapter extends InfoFlowLinkListAdapter<InfoFlowListEntity> {

    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        super(context, entity);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The single-argument LinearLayoutManager constructor defaults to vertical, non-reversed
        // order, so notices appear top to bottom in list order.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 206;
    }
}
