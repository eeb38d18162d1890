/*
 * A module that fills one page row with a banner bound from its entity through the shared holder.
 * Tapping the banner opens the entity's link, passing its login flag and id. The delegate adapter,
 * the module list and the page type are kept for the page that holds this module.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;

import java.util.List;

import lib.base.core.util.CommonUtils;

/**
 * A banner: one wide picture with its title over it; a tap opens its link.
 */
public class InfoFlowBannerAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public Context context;
    public InfoFlowListEntity entity;
    public DelegateAdapter delegateAdapter;
    public List<QfModuleAdapter> moduleAdapters;
    public String pageType;

    /**
     * The fields are public, so other code can read or swap them after construction.
     */
    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity entity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters, String pageType) {
        this.context = context;
        this.entity = entity;
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
        this.pageType = pageType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper places the single banner row full width.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // The banner is always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed type for this module's row in the outer page.
        return 114;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_banner, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        // The holder fills itself from the entity; the false flag is passed unchanged on every
        // bind.
        holder.bindData(context, false, entity);
        // The listener is on the content view, not the whole row, and is replaced on every bind.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the link, the login flag and the entity id, so the open call knows which
                // item was tapped.
                CommonUtils.openDirect(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
            }
        });
    }
}
