/*
 * Turns the top-area module items into row adapters. Type 110 becomes a single info-flow row and
 * type 116 becomes a stick-top block. Unlike the forum plate adapter, it always passes 0 as the
 * stick-top plate index and keeps no selection state.
 */
package com.pelmevex.app21751.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowSingleAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowStickTopAdapter;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class ForumPlateTopDelegateAdapter extends BaseQfDelegateAdapter {


    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void onModuleItemAdded(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        switch (item.getType()) {
            case 110:
                // A null parse result skips the item, so malformed data adds no row.
                InfoFlowListEntity singleEntity = parseEntity(item.getData(), InfoFlowListEntity.class);
                if (singleEntity != null) {
                    InfoFlowSingleAdapter singleAdapter = new InfoFlowSingleAdapter(context, singleEntity);
                    adapters.add(singleAdapter.setLine(item.getLine()));
                }
                break;
            case 116:
                InfoFlowStickTopEntity stickTopEntity = parseEntity(item.getData(), InfoFlowStickTopEntity.class);
                if (stickTopEntity != null) {
                    int show = stickTopEntity.getShow();
                    // show of 0 or less means the stick-top block is not displayed, and no adapter
                    // is added.
                    if (show > 0) {
                        // Sets the shared pool to keep up to 10 recycled views of type 1017 before
                        // the stick-top adapter that uses this pool is built.
                        getRecycledViewPool().setMaxRecycledViews(1017, 10);
                        // The last argument is fixed at 0 here, where the forum plate adapter
                        // passes its plateIndex.
                        InfoFlowStickTopAdapter stickTopAdapter = new InfoFlowStickTopAdapter(context, stickTopEntity, getRecycledViewPool(), show, 0);
                        adapters.add(stickTopAdapter.setLine(item.getLine()));
                    }
                }
                break;
        }
    }


}
