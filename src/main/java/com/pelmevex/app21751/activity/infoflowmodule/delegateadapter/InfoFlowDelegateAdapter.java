/*
 * Maps type 503 module items to InfoFlowScreenAdapter rows built from a parsed QfAdEntity. It
 * keeps the constructing context and a screen count to pass to each new row. It can also report
 * where the first such row sits among the module adapters.
 */
package com.pelmevex.app21751.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowScreenAdapter;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.QfAdEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Holds the context given to the constructor, which is what each screen adapter is built with.
     */
    public Context activityContext;

    public int screenCount;

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        activityContext = context;
    }

    @Override
    public void onModuleItemAdded(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        switch (item.getType()) {
            case 503:
                QfAdEntity qfAdEntity = parseEntity(item.getData(), QfAdEntity.class);
                if (qfAdEntity != null) {
                    qfAdEntity.getPosition();
                    // The delegate itself and the adapter list being built are passed in, so the
                    // screen adapter receives both the owner and the list it is added to.
                    InfoFlowScreenAdapter infoFlowSingleAdapter = new InfoFlowScreenAdapter(activityContext, qfAdEntity, screenCount, this, adapters);
                    adapters.add(infoFlowSingleAdapter.setLine(item.getLine()));
                }
                break;
        }
    }

    public void setScreenCount(int screenCount) {
        // Values of 0 or below are ignored and the previous count stays; it starts at 0 until a
        // positive value is set.
        if (screenCount > 0) {
            this.screenCount = screenCount;
        }
    }

    /**
     * Delegates to indexOfAdapter with the screen adapter class.
     */
    public int getScreenIndex() {
        return this.indexOfAdapter(InfoFlowScreenAdapter.class);
    }
}
