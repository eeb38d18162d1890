/*
 * Supplies the one-row footer of a special-topic section in a vlayout-based feed. It inflates one
 * footer view, labels it with fixed text, and sends taps to the entity's direct target through
 * CommonUtils.openDirect. The context and entity given to the constructor are kept and read at
 * bind and click time. A long press reports the adapter position, module code 115, the entity id
 * and its direct string to StatisticsUtils.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowSpecialEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;

public class InfoFlowSpecialFootAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseView> {


    public Context context;
    public InfoFlowSpecialEntity entity;

    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so the footer fills a single position whatever the entity holds.
        return 1;
    }

    @Override
    public InfoFlowSpecialEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemViewType(int i) {
        // Fixed view type 1008 for the only position. The header adapter uses 1007, so holders of
        // the two go into separate recycling buckets.
        return 1008;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_info_flow_special_foot, viewGroup,
                false);

        return new BaseView(v);
    }


    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int i) {
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entity field when the tap happens, not at bind time, so reassigning
                // the field changes where a later tap goes.
                CommonUtils.openDirect(context, entity.getDirect(), entity.getNeed_login());
            }
        });
        TextView tvSubject = (TextView) holder.getView(R.id.tv_subject);
        tvSubject.setText("查看专题全部内容");
    }


    @Override
    public boolean onItemLongClick(BaseView holder, InfoFlowSpecialEntity tBDelegateEntity) {
        StatisticsUtils.onModuleLongClick(holder.getAdapterPosition(), 115, tBDelegateEntity.getId(),
                tBDelegateEntity.getDirect());
        // Returning true marks the long press as consumed.
        return true;
    }

}
