/*
 * Holds one ad-network feed ad as a single-row module whose row shows the ad's placement type as
 * its title, plus a close button. The position given at construction is handed back through
 * GdtRemoveListener when close is tapped, so the list owner can remove this module. The flag sent
 * with it is always 0 from this class.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.GdtAdEntity;

/**
 * The slot of an ad network's feed ad: it names its placement and can be closed, which asks the
 * list to drop the module at its position.
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, BaseView> {

    public Context context;
    public GdtAdEntity entity;
    public String pageType;
    /**
     * Set once in the constructor and reported unchanged on close; nothing in this class updates
     * it.
     */
    public int position;
    public GdtRemoveListener removeListener;

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity, String pageType, int position, GdtRemoveListener removeListener) {
        this.context = context;
        this.entity = entity;
        this.pageType = pageType;
        this.position = position;
        this.removeListener = removeListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public GdtAdEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 501;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_gdt, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_title, entity.getPlacement_type());
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified name is needed because the bind method's own position parameter
                // shadows the field; the listener therefore reports the position stored at
                // construction, not the bind argument.
                removeListener.onRemove(InfoFlowGdtAdapter.this.position, 0);
            }
        });
    }

    public interface GdtRemoveListener {
        /**
         * position is the module index to drop; isRecommend is a flag whose only value sent from
         * this class is 0.
         */
        void onRemove(int position, int isRecommend);
    }
}
