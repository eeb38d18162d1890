/*
 * Binds an icon-entrance module. The top bar gets the title and description settings. The items
 * are split into pages of a ViewPager, and each page is a grid RecyclerView with its own
 * IconEntranceUserItemAdapter over a slice of the list. All pages share the pool passed in, so
 * icon rows can be reused across pages. A CircleIndicator tied to the pager shows only when the
 * module asks for it and there is more than one page.
 */
package com.pelmevex.app21751.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.adapter.IconEntranceUserItemAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app21751.wedgit.CircleIndicator;

import java.util.List;

import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;

/**
 * Icon entrances under a title bar, item_per_row to a row and row_num rows to a page (all on one
 * page with row_num 0); with show_slider 1 and several pages, dots show the page.
 */
public class InfoFlowIconEntranceViewHolder extends BaseView {

    public InfoFlowIconEntranceViewHolder(View view) {
        super(view);
    }

    public void bindData(final Context context, final InfoFlowIconEntranceEntity entity, final RecyclerView.RecycledViewPool pool) {
        BaseModuleTopView top = getView(R.id.top);
        top.setConfig(new ModuleTopViewConfig.ModuleTopViewConfigBuilder().setTitle(entity.getTitle())
                .setShowTitle(entity.getShow_title()).setDescStatus(entity.getDesc_status())
                .setDescContent(entity.getDesc_content()).setDescDirect(entity.getDesc_direct()).build());
        final List<InfoFlowIconEntranceEntity.Item> items = entity.getItems();
        // Example: 10 items with item_per_row 4 and row_num 2 give 8 per page. row_num 0 puts all
        // 10 on one page.
        final int perPage = entity.getRow_num() == 0 ? items.size() : entity.getItem_per_row() * entity.getRow_num();
        // Ceiling division: 10 items at 8 per page give (10 + 7) / 8 = 2 pages. A perPage of 0 (no
        // items with row_num 0, or item_per_row 0) gives 0 pages instead of dividing by zero.
        final int pages = perPage == 0 ? 0 : (items.size() + perPage - 1) / perPage;
        ViewPager viewPager = getView(R.id.viewpager);
        // A new PagerAdapter on every bind replaces the pages built from the holder's earlier
        // data.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                RecyclerView page = new RecyclerView(context);
                // Sharing the pool lets grid rows of view type 1000 pass between pages instead of
                // being inflated for each page.
                page.setRecycledViewPool(pool);
                // At least one column, so item_per_row 0 cannot give GridLayoutManager a span
                // count of 0, which it rejects.
                page.setLayoutManager(new GridLayoutManager(context, Math.max(1, entity.getItem_per_row())));
                // For page 1 at 8 per page, the slice is items 8 up to 16, cut at the list size,
                // so the last page may be short. subList is a view of items, not a copy.
                page.setAdapter(new IconEntranceUserItemAdapter(context,
                        items.subList(position * perPage, Math.min(items.size(), (position + 1) * perPage)),
                        entity.getIcon_style() == 1));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        CircleIndicator indicator = getView(R.id.circleIndicator);
        // Both conditions must hold: a single page gets no dots even with show_slider 1.
        if (entity.getShow_slider() == 1 && pages > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(viewPager);
        } else {
            // Hidden otherwise, which also undoes a visible state left from an earlier bind of
            // this holder.
            indicator.setVisibility(View.GONE);
        }
    }
}
