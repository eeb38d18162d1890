/*
 * Turns module items for a forum plate into row adapters. Type 110 becomes a single info-flow row
 * and type 116 becomes a stick-top block that receives the current plateIndex. Items of other
 * types, or items whose data fails to parse, add nothing. It also keeps a list of selected ids
 * that is emptied whenever the modules are cleared.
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

import java.util.ArrayList;
import java.util.List;

public class ForumPlateDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Emptied in clearModules; nothing in this class adds to it.
     */
    public List<Integer> selectedIds = new ArrayList<>();

    //板块
    public int plateIndex;


    public ForumPlateDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void onModuleItemAdded(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        switch (item.getType()) {
            // Parses the item's data into the list entity; a null result, for example from data
            // that does not parse, skips the item.
            case 110:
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
                    // A stick-top entity with show of 0 or less produces no adapter at all.
                    if (show > 0) {
                        // Sets the shared pool to keep up to 10 recycled views of type 1017 before
                        // the stick-top adapter, which receives this same pool, is created.
                        getRecycledViewPool().setMaxRecycledViews(1017, 10);
                        // plateIndex is read at the moment the item is added, so setPlateIndex
                        // must be called before modules are built; otherwise the default of 0 is
                        // passed.
                        InfoFlowStickTopAdapter stickTopAdapter = new InfoFlowStickTopAdapter(context, stickTopEntity, getRecycledViewPool(), show, plateIndex);
                        adapters.add(stickTopAdapter.setLine(item.getLine()));
                    }
                }
                break;
        }
    }

    @Override
    public void clearModules() {
        // Clears the selection before the base class drops its modules, so ids from the previous
        // data set do not carry over.
        selectedIds.clear();
        super.clearModules();
    }

    public void setPlateIndex(int plateIndex) {
        this.plateIndex = plateIndex;
    }
}
