/*
 * Renders a countdown module as one row: a timer, an optional header and a two-column grid of
 * items. show_title selects both the view type and the layout, with or without a header, and
 * binding takes the timer either straight from the layout or from the CountDownModuleTopView. When
 * entity.end_time has already passed, the timer is hidden and the OnCountDownFinishListener is
 * notified; otherwise the timer runs and notifies the listener when it completes. The listener is
 * passed this adapter so the owner can act on that module. Grid cells are filled by bindItem,
 * which picks each cell's corner badge from the item's subscript.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.CountDownModuleTopView;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app21751.wedgit.divider.BottomGridDivider;
import com.pelmevex.app21751.wedgit.divider.CountDownItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.qfui.countdown.EasyCountDownTextureView;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.qianfanyun.qfui.rlayout.RTextView;

import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;
import image.ImageLoader;

public class InfoFlowCountDownAdapter extends QfModuleAdapter<InfoFlowCountDownEntity, BaseView> {

    public Context context;

    public InfoFlowCountDownEntity entity;

    /**
     * Receives this adapter as a DelegateAdapter.Adapter when the countdown is over, either on
     * completion or when a bind finds end_time already past.
     */
    public OnCountDownFinishListener listener;

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, OnCountDownFinishListener onCountDownFinishListener) {
        this.context = context;
        this.entity = entity;
        this.listener = onCountDownFinishListener;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new DefaultLayoutHelper();
    }

    @Override
    public int getItemViewType(int value) {
        // The two view types keep holders of the titled and untitled layouts from being reused for
        // each other, since onCreateViewHolder inflates a different layout for each.
        if (entity.show_title == 0) {
            return 1035;
        } else {
            return 1034;
        }
    }


    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (entity.show_title == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_count_down_no_title, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_count_down, parent, false);
        }
        BaseView viewHolder = new BaseView(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        EasyCountDownTextureView easyCountDownTextureView;
        if (entity.show_title == 0) {
            // Without a header the timer is part of the module layout itself; with one, the header
            // view owns it and hands it out below.
            easyCountDownTextureView = holder.getView(R.id.count_down);
        } else {
            CountDownModuleTopView topView = holder.getView(R.id.top);
            ModuleTopViewConfig.ModuleTopViewConfigBuilder builder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
            builder.setTitle(entity.title);
            builder.setShowTitle(entity.show_title);
            builder.setDescStatus(entity.desc_status);
            builder.setDescContent(entity.desc_content);
            builder.setDescDirect(entity.desc_direct);
            topView.setConfig(builder.build());
            easyCountDownTextureView = topView.getEasyCountDownTextureView();

        }
        // end_time is in seconds and is scaled to milliseconds before it is compared with the
        // clock; an end_time 90 seconds ahead leaves about 90000 ms, while zero or any past value
        // takes the expired branch.
        if (entity.end_time * 1000L - System.currentTimeMillis() <= 0) {
            // Once the time has passed, the timer is hidden and the listener is told on every
            // bind, not just once, after the list's layout pass. listener must be non-null.
            easyCountDownTextureView.setVisibility(View.GONE);
            holder.itemView.post(() -> listener.onCountDownFinished(InfoFlowCountDownAdapter.this));
        } else {
            easyCountDownTextureView.setVisibility(View.VISIBLE);
            // The remaining time is read from the clock again here, so it reflects the moment of
            // this call.
            easyCountDownTextureView.setTime(entity.end_time * 1000L - System.currentTimeMillis());
            // A final alias of the timer, used by the listener below to show the timer again when
            // counting starts.
            EasyCountDownTextureView finalEasyCountDownTextureView = easyCountDownTextureView;
            easyCountDownTextureView.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {
                @Override
                public void onCountDownStop(long time) {

                }

                @Override
                public void onCountDownNoTime() {

                }

                @Override
                public void onCountDownStart() {
                    finalEasyCountDownTextureView.setVisibility(View.VISIBLE);
                }

                // Completion notifies the owner with this adapter; the stop and no-time callbacks
                // above do nothing.
                @Override
                public void onCountDownCompleted() {
                    listener.onCountDownFinished(InfoFlowCountDownAdapter.this);
                }
            });
        }
        // The inner grid's layout manager, decoration and adapter are set again on every bind from
        // entity.items.
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        if (entity.show_title == 0) {
            // Both branches use a two-column grid and differ only in the decoration and the item
            // layout.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.addItemDecoration(new CountDownItemDecoration());

            recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_count_down_item_with_no_title, entity.items) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, InfoFlowCountDownEntity.ItemsBean item) {
                    // offsetTotal, the module's start position in the outer list, is passed as
                    // position, so every item in this module reports that same value when clicked.
                    bindItem(helper, item, offsetTotal);

                }
            });
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // The titled layout uses a white BottomGridDivider sized with 15dp instead of
            // CountDownItemDecoration.
            recyclerView.addItemDecoration(new BottomGridDivider(Color.parseColor("#ffffff"), CommonUtils.dp2px(context, 15), 0, 0, 2));
            recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_count_down_item, entity.items) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, InfoFlowCountDownEntity.ItemsBean item) {
                    bindItem(helper, item, offsetTotal);
                }
            });
        }

    }

    @Override
    public InfoFlowCountDownEntity getEntity() {
        return entity;
    }


    /**
     * Fills one grid cell with title, main image and a corner badge chosen by subscript, and sets
     * a click that opens the item's target.
     */
    public final void bindItem(@NonNull BaseViewHolder helper, InfoFlowCountDownEntity.ItemsBean item, int position) {
        helper.setText(R.id.tv_title, item.title);
        ImageLoader.loadImage(helper.getView(R.id.simpleDraweeView), item.icon + "");
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_type);
        RTextView tvTypeNumber = helper.getView(R.id.iv_type_number);
        // subscript 0, or any value outside 1 to 4, hides both badge views; 1 and 2 show bundled
        // icons, 3 loads subscript_icon, and 4 shows a number as text.
        if (item.subscript == 0) {
            simpleDraweeView.setVisibility(View.GONE);
            tvTypeNumber.setVisibility(View.GONE);
        } else if (item.subscript == 1) {
            simpleDraweeView.setVisibility(View.VISIBLE);
            tvTypeNumber.setVisibility(View.GONE);
            simpleDraweeView.setImageResource(R.mipmap.new_green_icon);
        } else if (item.subscript == 2) {
            simpleDraweeView.setVisibility(View.VISIBLE);
            tvTypeNumber.setVisibility(View.GONE);
            simpleDraweeView.setImageResource(R.mipmap.hot_red_icon);
        } else if (item.subscript == 3) {
            simpleDraweeView.setVisibility(View.VISIBLE);
            tvTypeNumber.setVisibility(View.GONE);
            ImageLoader.loadImage(simpleDraweeView, item.subscript_icon + "");
        } else if (item.subscript == 4) {
            simpleDraweeView.setVisibility(View.GONE);
            tvTypeNumber.setVisibility(View.VISIBLE);
            // subscript_content is parsed as a long: "120" shows "99+", while "99" and "007" are
            // shown as written; null or non-numeric text throws NumberFormatException.
            if (Long.valueOf(item.subscript_content) > 99) {
                tvTypeNumber.setText("99+");
            } else {
                tvTypeNumber.setText(item.subscript_content);
            }
        } else {
            simpleDraweeView.setVisibility(View.GONE);
            tvTypeNumber.setVisibility(View.GONE);
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(context, item.direct, item.need_login);
                // Reports 2104 with the position passed in, which for this adapter is always
                // offsetTotal.
                StatisticsUtils.reportClick(2104, 0, position, 0);
            }
        });
    }

    /**
     * Implemented by the module's owner; the adapter argument tells it which countdown module
     * finished.
     */
    public interface OnCountDownFinishListener {
        void onCountDownFinished(DelegateAdapter.Adapter adapter);
    }
}
