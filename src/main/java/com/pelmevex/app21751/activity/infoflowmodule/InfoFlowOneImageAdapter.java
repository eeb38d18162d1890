/*
 * Shows one info-flow entry as a single row in a vlayout delegate list, inflated from
 * item_info_flow_one_image and wrapped in a BaseView. Binding passes the entity and the adapter's
 * read flag to the holder. A tap on the content view routes to the entity's target, marks the row
 * read and reports a click; when the entity carries an advert id, ad traffic and an ad click are
 * reported first. The clicked flag lives on the adapter, not the holder, so a later rebind of the
 * same instance still shows the row as read.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumPlateActivity;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;

import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

/**
 * 信息流-大图适配器
 */
public class InfoFlowOneImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public Context context;
    // 实体
    public InfoFlowListEntity entity;
    // 是否点击
    public boolean clicked = false;


    public InfoFlowOneImageAdapter(
        Context context,
        InfoFlowListEntity entity,
        DelegateAdapter delegateAdapter,
        List<QfModuleAdapter> adapters
    ) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public Object getItemId() {
        // The entity id doubles as the module's item id and as the id in every statistic reported
        // below.
        return entity.getId();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(
            R.layout.item_info_flow_one_image, parent, false
        );
        return new BaseView(layout);
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull final BaseView holder, final int position, int offsetTotal) {
        // 业务item绑定
        holder.bindData(context, clicked, entity);

        // 通用事件处理
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 路由直达
                CommonUtils.openDirect(
                    context,
                    entity.getDirect(),
                    entity.getNeed_login(),
                    entity.getId()
                );
                // 更新点击状态
                clicked = true;
                // Refreshes the read style at once instead of waiting for the next bind to pick up
                // the new flag.
                holder.updateReadState(context, clicked);
                // 上报广告id
                if (entity.getAdvert_id() != 0) {
                    // Page type defaults to "4_2" and becomes "8_2" only when the hosting
                    // context's class has the same simple name as ForumPlateActivity; a null
                    // context keeps "4_2".
                    String pageType = "4_2";
                    if (context != null &&
                            context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                        pageType = "8_2";
                    }
                    StatisticsUtils.reportAdTraffic(context, 0, pageType, String.valueOf(entity.getId()));
                    StatisticsUtils.reportAdClick(entity.getId(), pageType, position);
                }
                //统计资讯点击
                StatisticsUtils.reportClick(
                        112,
                        entity.getId(),
                        position,
                        entity.getId());
            }
        });
    }

    @Override
    public boolean reportExposure(BaseView holder, InfoFlowListEntity item) {
        // Uses the holder's current adapter position, so the reported index follows the row's
        // place in the list at exposure time.
        StatisticsUtils.reportExposure(
                holder.getAdapterPosition(),
                getModuleType(),
                item.getId(),item.getDirect()
        );
        return true;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 112, the same value passed as the first argument of reportClick in the click
        // handler.
        return 112;
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // The module always contributes one row, whose content comes wholly from the single
        // entity.
        return 1;
    }

}
