/*
 * Shows a list of ad items as one row in a vlayout-based list, holding an auto-scrolling image
 * pager with a dot indicator and no title. The caller supplies the row height, and each bind
 * applies it to the pager itself. setupPager builds a new PaiAdPagerAdapter over the shared items
 * list, keeps one page listener attached and records exposure once per item. The page type it
 * reports is "8_1" when the top activity is a ForumPlateActivity and "5_1" otherwise. Closing an
 * ad shrinks items and rebuilds the pager, and closing the last one removes this adapter from its
 * containers.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumPlateActivity;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app21751.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app21751.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app21751.wedgit.autoviewpager.AutoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import image.ImageLoader;
import com.wangjing.utilslibrary.ActivityStack;
import shared.base.util.UrlUtils;

import java.util.List;

/**
 * @package com.pelmevex.app21751.activity.infoflowmodule
 */
public class InfoFlowViewpagerAdPaiAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    public Context context;
    /**
     * Passed to each new pager adapter and returned by getEntity; the close button removes entries
     * from it in place.
     */
    public List<InfoFlowViewPagerAdEntity.Item> items;
    /**
     * Containers this adapter is removed from when its last ad is closed; each is skipped while
     * null.
     */
    public DelegateAdapter delegateAdapter;
    public List<QfModuleAdapter> moduleAdapters;
    public List<DelegateAdapter.Adapter> delegateAdapters;

    /**
     * Pixel height from the caller, applied to the pager on every bind.
     */
    public int itemHeight;

    /**
     * Index already folded into the items range by onPageSelected; the close listener removes the
     * entry at this index.
     */
    public int currentPosition;  // 当前位置
    /**
     * Handed to setStartPosition on each setupPager call and refreshed by the restart callback.
     */
    public int startPosition = 0;  // 起始位置

    /**
     * Kept so the next setupPager call can detach it before attaching its replacement.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity viewPagerAdEntity, int itemHeight) {
        this.context = context;
        items = viewPagerAdEntity.getItems();
        this.itemHeight = itemHeight;
        startPosition = 0;
    }

    /**
     * Only this form sets delegateAdapter and moduleAdapters, which closing the last ad needs in
     * order to drop the module.
     */
    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity viewPagerAdEntity, int itemHeight, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        this(context, viewPagerAdEntity, itemHeight);
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getEntity() {
        return items;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseViewHolder holder, int position, int offsetTotal) {
        AutoViewPager autoViewPager = holder.getView(R.id.viewpager);
        AutoCircleIndicator indicator = holder.getView(R.id.circleIndicator);
        // Uses RelativeLayout params on the pager, full width and itemHeight tall, reapplied on
        // every bind of a recycled view.
        autoViewPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        setupPager(autoViewPager, indicator, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed type for the single row; onCreateViewHolder ignores viewType and always inflates
        // the same layout.
        return 1010;
    }

    @Override
    public int getItemCount() {
        // All ads share one row; switching between them happens inside the pager.
        return 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_viewpager_ad_pai, parent, false);
        return new BaseViewHolder(view);
    }

    public final void setupPager(final AutoViewPager autoViewPager, AutoCircleIndicator indicator, int position) {
        // Built fresh on every call, so after a close the pager reflects the shortened list.
        PaiAdPagerAdapter pagerAdapter = new PaiAdPagerAdapter(context, items, autoViewPager, indicator, position);
        // Detaching the previous listener keeps exposure checks from running once per earlier bind
        // or close.
        if (pageChangeListener != null) {
            autoViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Folds the pager position into the items range; with 4 items, position 9 maps to
                // index 1.
                currentPosition = position % items.size();
                String pageType = "5_1";
                // The page type is decided at selection time from the activity on top of the
                // stack, so the same module reports "8_1" inside a ForumPlateActivity and "5_1"
                // elsewhere.
                if (ActivityStack.getTopActivity() != null && ActivityStack.getTopActivity() instanceof ForumPlateActivity) {
                    pageType = "8_1";
                }
                // hasPv is stored on the item, so each ad is reported as exposed at most once,
                // even across pager rebuilds.
                if (!items.get(currentPosition).hasPv) {
                    StatisticsUtils.reportAdExposure(items.get(currentPosition).getId(), pageType, items.get(currentPosition).getTitle());
                    items.get(currentPosition).hasPv = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        autoViewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter.bindViewPager(autoViewPager, pagerAdapter);
        pagerAdapter.setStartPosition(startPosition);
        indicator.setViewPager(autoViewPager);
        // Dots are hidden when there is at most one ad to show.
        if (pagerAdapter.getRealCount() <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }

        autoViewPager.setOnRestartListener(new AutoViewPager.OnRestartListener() {
            @Override
            public void onRestart(int currentPosition) {
                // Saved so a rebuild after a close or rebind starts from here rather than from 0.
                startPosition = currentPosition;
            }
        });
    }

    /**
     * Keeps the pager, indicator and row position it was built with, so its close listener can
     * rerun setupPager on the same views.
     */
    private class PaiAdPagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {
        AutoViewPager pager;
        AutoCircleIndicator indicator;
        int position;

        public PaiAdPagerAdapter(Context context, List<InfoFlowViewPagerAdEntity.Item> items, AutoViewPager pager, AutoCircleIndicator indicator, int position) {
            super(context, items);
            this.pager = pager;
            this.indicator = indicator;
            this.position = position;
        }

        @Override
        public void bindImage(SimpleDraweeView view, int position, InfoFlowViewPagerAdEntity.Item item) {
            ImageLoader.loadImage(view, UrlUtils.formatUrl(item.getImage() + ""), 600, 600);
            view.setOnClickListener(new PaiAdItemClickListener(item));
        }

        @Override
        public void bindAdTag(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {
            // Tag and close button are both shown only for a positive getAdvert_show(); zero or
            // negative hides them.
            if (item.getAdvert_show() > 0) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindCloseButton(ImageView imageView, InfoFlowViewPagerAdEntity.Item bean) {
            if (bean.getAdvert_show() > 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new PaiAdCloseClickListener());
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        private class PaiAdItemClickListener implements View.OnClickListener {
            private final InfoFlowViewPagerAdEntity.Item item;

            public PaiAdItemClickListener(InfoFlowViewPagerAdEntity.Item item) {
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                // The page type is worked out again at click time with the same top-activity test
                // used for exposure, then used for both the traffic and the click report.
                CommonUtils.openDirect(context, item.getDirect(), item.getNeed_login());
                String pageType = "5_1";
                if (ActivityStack.getTopActivity() != null && ActivityStack.getTopActivity() instanceof ForumPlateActivity) {
                    pageType = "8_1";
                }
                StatisticsUtils.reportAdTraffic(context, 0, pageType, String.valueOf(item.getId()));// 广告流量
                StatisticsUtils.reportAdClick(item.getId(), pageType, item.getTitle());
            }
        }

        private class PaiAdCloseClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // With two or more ads, the one at currentPosition is removed and the pager is
                // rebuilt; currentPosition is 0 until a page has been selected.
                if (items.size() > 1) {
                    items.remove(currentPosition);
                    setupPager(pager, indicator, position);
                } else {
                    // 最后一条广告被关闭时移除整个模块
                    pager.stopAutoScroll();
                    // Each container is changed only if it was supplied; removeAdapter on the
                    // delegate adapter takes this row out of the list.
                    if (delegateAdapters != null) {
                        delegateAdapters.remove(InfoFlowViewpagerAdPaiAdapter.this);
                    }
                    if (moduleAdapters != null) {
                        moduleAdapters.remove(InfoFlowViewpagerAdPaiAdapter.this);
                    }
                    if (delegateAdapter != null) {
                        delegateAdapter.removeAdapter(InfoFlowViewpagerAdPaiAdapter.this);
                    }
                }
            }
        }
    }
}
