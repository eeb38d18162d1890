/*
 * Delegate adapter whose module hook adds nothing for any item type, so items routed through
 * onModuleItemAdded produce no rows here.
 */
package com.pelmevex.app21751.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /**
     * Intentionally empty: no item type is mapped to an adapter.
     */
    @Override
    public void onModuleItemAdded(List<QfModuleAdapter> adapters, ModuleItemEntity item) {

    }
}
