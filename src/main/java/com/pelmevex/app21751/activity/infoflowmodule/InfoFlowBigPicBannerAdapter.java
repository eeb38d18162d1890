/*
 * Renders one info-flow module as a single row holding a header and a looping image carousel, in
 * one of two visual layouts. The layout is picked by viewStyle: onCreateViewHolder inflates the
 * classic or the new layout, and onBindViewHolderWithOffset fills the shared header from the
 * entity before handing the holder to the matching banner binder. Both binders size the carousel
 * container from entity.style, feed entity.items to BannerViewPager with a per-page binder, and
 * start looping. Tapping a page opens that item's direct target and reports a click. The hosting
 * context has to be a BaseActivity, since its lifecycle is handed to the pager.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;

import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;
import image.ImageLoader;
import lib.ui.banner.holder.BannerItemBinder;

public class InfoFlowBigPicBannerAdapter extends QfModuleAdapter<InfoFlowBigPicBannerEntity, BaseView> {

    /**
     * Used for inflation, dp conversion and opening targets; binding also casts it to
     * BaseActivity, and the classic path to Activity, so any other Context type fails there with
     * ClassCastException.
     */
    public Context context;

    public InfoFlowBigPicBannerEntity entity;

    /**
     * 0 selects the classic layout and binder; any other value, including the default 1, selects
     * the new one. Creation and binding each read it, so the layout inflated and the binding path
     * chosen depend on its value at each of those calls.
     */
    public int viewStyle = 1;//默认是新样式

    public InfoFlowBigPicBannerAdapter(Context context, InfoFlowBigPicBannerEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getItemCount() {
        // The whole carousel is one row, so the only position ever bound is 0.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new DefaultLayoutHelper();
    }

    @Override
    public int getItemViewType(int value) {
        // Every row gets this one fixed type; the same number is also passed to reportClick when a
        // page is tapped.
        return 2103;
    }

    /**
     * 创建viewHolder
     */
    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewStyle == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_big_pic_banner_classic, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_big_pic_banner, parent, false);
        }
        return new BaseView(view);
    }


    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        // The header is configured the same way for both styles before the style-specific banner
        // binding runs.
        ClassicModuleTopView topView = holder.getView(R.id.top);
        ModuleTopViewConfig.ModuleTopViewConfigBuilder configBuilder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
        configBuilder.setTitle(entity.title);
        configBuilder.setShowTitle(entity.show_title);
        configBuilder.setDescStatus(entity.desc_status);
        configBuilder.setDescContent(entity.desc_content);
        configBuilder.setDescDirect(entity.desc_direct);
        topView.setConfig(configBuilder.build());
        if (viewStyle == 0) {
            bindClassicBannerView(holder);
        } else {
            bindBannerView(holder);
        }
    }

    // 绑定Banner
    public final void bindBannerView(@NonNull BaseView viewHolder) {
        // The new-style binder gives the content area a fixed dp height per entity.style (1:
        // 267dp, 2: 207dp, 3: 153dp) and keeps the layout's own height for any other style; each
        // page shows its title plus an "n/total" counter instead of an indicator.
        BannerViewPager mBannerViewPage = viewHolder.getView(R.id.mz_banner_view_pager);
        RelativeLayout relativeLayout = viewHolder.getView(R.id.rl_content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        if (1 == entity.style) {
            params.height = CommonUtils.dp2px(context, 267);
        } else if (2 == entity.style) {
            params.height = CommonUtils.dp2px(context, 207);
        } else if (3 == entity.style) {
            params.height = CommonUtils.dp2px(context, 153);
        }
        relativeLayout.setLayoutParams(params);
        //设置viewPager 相邻页之间的间距
        mBannerViewPage.setPageMargin(CommonUtils.dp2px(context, 5));
        //设置左右预加载的 page 页面的个数
        mBannerViewPage.setOffscreenPageLimit(5);
        // The pager is tied to the activity lifecycle and to entity.items; the lambda runs per
        // page with that page's item as d and its zero-based index as position, and startLoop
        // begins automatic paging once the data is set.
        mBannerViewPage.setData(((BaseActivity) context).getLifecycle(), entity.items, R.layout.big_pic_banner_item, (itemView, d, position) -> {
            SimpleDraweeView simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
            ImageLoader.loadImage(simpleDraweeView, d.icon + "");
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            TextView tvNumber = itemView.findViewById(R.id.tv_number);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvNumber.getLayoutParams();
            tvTitle.setText(d.title);
            // The counter's bottom margin and the title's vertical padding shrink with style so
            // the text band fits the shorter heights; an unknown style keeps the layout's values.
            if (1 == entity.style) {
                layoutParams.bottomMargin = CommonUtils.dp2px(context, 18);
                tvTitle.setPadding(CommonUtils.dp2px(context, 14), CommonUtils.dp2px(context, 18), CommonUtils.dp2px(context, 74), CommonUtils.dp2px(context, 18));
            } else if (2 == entity.style) {
                layoutParams.bottomMargin = CommonUtils.dp2px(context, 13);
                tvTitle.setPadding(CommonUtils.dp2px(context, 14), CommonUtils.dp2px(context, 13), CommonUtils.dp2px(context, 74), CommonUtils.dp2px(context, 13));
            } else if (3 == entity.style) {
                layoutParams.bottomMargin = CommonUtils.dp2px(context, 10);
                tvTitle.setPadding(CommonUtils.dp2px(context, 14), CommonUtils.dp2px(context, 6), CommonUtils.dp2px(context, 74), CommonUtils.dp2px(context, 6));
            }
            // For the first of five items position is 0, so the text is "1/5"; the total is read
            // from entity.items at bind time.
            tvNumber.setText(position + 1 + "/" + entity.items.size());
            // getAdapterPosition is read when the page is tapped, not when it is bound, so the
            // report carries the row's position at tap time.
            simpleDraweeView.setOnClickListener(view -> {
                CommonUtils.openDirect(context, d.direct, d.need_login);
                StatisticsUtils.reportClick(2103, 0, viewHolder.getAdapterPosition(), 0);
            });
        }).startLoop();

    }

    @Override
    public InfoFlowBigPicBannerEntity getEntity() {
        return entity;
    }


    //绑定经典样式的banner
    public final void bindClassicBannerView(@NonNull BaseView viewHolder) {
        // The classic binder sizes the content area from screen width instead of dp: the width is
        // divided by a per-style ratio, 15 px is added and the result is truncated. On a 1080 px
        // wide screen, style 1 gives 1080/1.33+15 = 827, style 2 gives 639 and style 3 gives 470;
        // any other style keeps the layout height.
        BannerViewPager mBannerViewPage = viewHolder.getView(R.id.mz_banner_view_pager);
        NormalIndicator mIndicator = viewHolder.getView(R.id.mz_indicator);
        TextView tvNumber = viewHolder.getView(R.id.tv_number);
        RelativeLayout relativeLayout = viewHolder.getView(R.id.rl_content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        if (1 == entity.style) {
            params.height = (int) (CommonUtils.getScreenWidth((Activity) context) / 1.33 + 15);
        } else if (2 == entity.style) {
            params.height = (int) (CommonUtils.getScreenWidth((Activity) context) / 1.73 + 15);
        } else if (3 == entity.style) {
            params.height = (int) (CommonUtils.getScreenWidth((Activity) context) / 2.37 + 15);
        }
        relativeLayout.setLayoutParams(params);
        //设置viewPager 相邻页之间的间距
        mBannerViewPage.setPageMargin(CommonUtils.dp2px(context, 5));
        //设置左右预加载的 page 页面的个数
        mBannerViewPage.setOffscreenPageLimit(5);
        // Unlike the new style, each page shows only its image and title, and the current page is
        // shown by a NormalIndicator that is attached before looping starts.
        mBannerViewPage.setData(((BaseActivity) context).getLifecycle(), entity.items, R.layout.big_pic_banner_item_classic, new BannerItemBinder<InfoFlowBigPicBannerEntity.ItemsBean>() {
            @Override
            public void bind(View itemView, InfoFlowBigPicBannerEntity.ItemsBean entity, int position) {
                SimpleDraweeView simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
                ImageLoader.loadImage(simpleDraweeView, entity.icon + "");
                TextView tvTitle = itemView.findViewById(R.id.tv_title);
                tvTitle.setText(entity.title);
                simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtils.openDirect(context, entity.direct, entity.need_login);
                        StatisticsUtils.reportClick(2103, 0, viewHolder.getAdapterPosition(), 0);
                    }
                });
            }
        }).setIndicator(mIndicator).startLoop();
    }
}
