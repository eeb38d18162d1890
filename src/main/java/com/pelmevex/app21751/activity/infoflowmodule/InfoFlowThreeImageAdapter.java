/*
 * Shows one feed entry as a single-row module with a three-image layout. Binding is handed to
 * BaseView.bindData, which also receives the clicked flag. A tap opens the entry, sets that flag
 * and rebinds the row. When the entry carries an advert id, the tap also sends ad statistics, and
 * it reports a click in every case. reportExposure sends an exposure record that uses the holder's
 * adapter position.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumPlateActivity;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;

public class InfoFlowThreeImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public Context context;
    public InfoFlowListEntity entity;
    /**
     * There is one flag for the module's single row. Once a tap sets it, it stays true and is
     * passed to bindData on every later bind.
     */
    public boolean clicked = false;

    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return layoutHelper;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseView holder = new BaseView(LayoutInflater.from(context)
                .inflate(R.layout.item_info_flow_three_image, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView baseView, int position, int pos) {
        // A null entity leaves the inflated view unbound and with no click listener.
        if (entity != null) {
            baseView.bindData(context, clicked, entity);
            // 点击事件
            baseView.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.openDirect(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
                    clicked = true;
                    // Rebinds this row so that bindData sees clicked as true.
                    notifyItemChanged(position);
                    if(entity.getAdvert_id() != 0){
                        String name = "4_2";
                        // The ad placement name changes from "4_2" to "8_2" when the hosting
                        // Context's class has the same simple name as ForumPlateActivity.
                        if(context != null && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())){
                            name = "8_2";
                        }
                        StatisticsUtils.reportAdTraffic(context, 0, name, String.valueOf(entity.getId()));
                        StatisticsUtils.reportAdClick(entity.getId(), name, entity.getTitle());
                    }
                    // The click report uses 113, the same number that getItemViewType returns,
                    // together with the module's feed offset pos.
                    StatisticsUtils.reportClick(
                            113,
                            0,
                            pos,
                            entity.getId()
                    );
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 113;
    }

    @Override
    public boolean reportExposure(BaseView baseView, InfoFlowListEntity infoFlowListEntity) {
        // Exposure uses the holder's current adapter position and getModuleType from the base
        // adapter, not the pos offset that click reports use.
        StatisticsUtils.reportExposure(
                baseView.getAdapterPosition(),
                getModuleType(),
                infoFlowListEntity.getId(),
                infoFlowListEntity.getDirect()
        );
        return true;
    }
}
