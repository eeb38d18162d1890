/*
 * Shows one module cell holding a titled, swipeable grid of icon entries. The outer adapter always
 * reports one item. Its holder configures a top bar from the entity, then builds a pager whose
 * pages are grids cut from the entity's item list. Each page is a RecyclerView built up front in
 * the pager adapter's constructor, and every page uses the RecycledViewPool passed in by the
 * caller. When the cell is attached to the window again, the pager adapter is notified; because it
 * reports every page as gone, the pager re-instantiates the pages and sets fresh item adapters on
 * them.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.adapter.IconEntranceUserItemAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app21751.wedgit.CircleIndicator;
import com.pelmevex.app21751.wedgit.WrapContentHeightViewPager;

import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import lib.base.core.util.CommonUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心入口
 */
public class InfoFlowUserEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowUserEntranceAdapter.EntranceViewHolder> {

    public Context context;
    public InfoFlowIconEntranceEntity entity;
    public LayoutInflater inflater;
    /**
     * Handed to every page grid so icon item views can be reused between pages.
     */
    public RecyclerView.RecycledViewPool pool;

    /**
     * Keeps the one entity this adapter always binds; the inflater is created once from the given
     * context.
     */
    public InfoFlowUserEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
        this.pool = pool;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public EntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntranceViewHolder(inflater.inflate(R.layout.item_info_flow_icon_entrance, parent, false));
    }

    @Override
    public InfoFlowIconEntranceEntity getEntity() {
        return entity;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull EntranceViewHolder holder, int position, int offset) {
        // Position and offset are not used because there is only one cell; each bind rebuilds the
        // top bar, the pager adapter and the indicator from the current entity.
        holder.bind(context, entity, pool);
    }

    @Override
    public int getItemViewType(int position) {
        // 用户入口模块的viewType
        return 209;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull EntranceViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // After the first bind, this makes the pager rebuild its pages every time the cell comes
        // back on screen, since the pager adapter answers POSITION_NONE.
        holder.refresh();
    }

    @Override
    public int getItemCount() {
        // Always a single cell; all icons live inside that cell's pager.
        return 1;
    }


    public class EntranceViewHolder extends BaseViewHolder {

        public EntranceViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
            // The config is built fresh from the entity on every bind.
            BaseModuleTopView top = (BaseModuleTopView) getView(R.id.top);
            ModuleTopViewConfig.ModuleTopViewConfigBuilder builder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
            builder.setTitle(entity.getTitle());
            builder.setShowTitle(entity.getShow_title());
            builder.setDescStatus(entity.getDesc_status());
            builder.setDescContent(entity.getDesc_content());
            builder.setDescDirect(entity.getDesc_direct());
            top.setConfig(builder.build());

            // A new pager adapter, with its own page grids, replaces the previous one on each
            // bind.
            ViewPager viewPager = (WrapContentHeightViewPager) getView(R.id.viewpager);
            EntrancePagerAdapter pagerAdapter = new EntrancePagerAdapter(context, entity, pool);
            viewPager.setAdapter(pagerAdapter);


            CircleIndicator indicator = (CircleIndicator) getView(R.id.circleIndicator);
            // Dots show only when show_slider is 1 and there are at least two pages; e.g. 8 items
            // with 4 per row and 1 row give 2 pages, so the indicator is shown and attached.
            if (entity.getShow_slider() == 1) {
                if (pagerAdapter.getCount() <= 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                    indicator.setViewPager(viewPager);
                }
            } else {
                indicator.setVisibility(View.GONE);
            }
        }

        /**
         * Does nothing before the first bind, when no adapter is set yet.
         */
        public void refresh(){
            ViewPager viewPager = (WrapContentHeightViewPager) getView(R.id.viewpager);
            if ((viewPager != null) && viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyDataSetChanged();
            }
        }

        /**
         * Splits the entity's items into pages of itemPerRow × rowNum icons, each shown by a
         * pre-built grid RecyclerView kept in pages by index.
         */
        public class EntrancePagerAdapter extends PagerAdapter {

            public Context context;
            public RecyclerView.RecycledViewPool pool;
            public List<InfoFlowIconEntranceEntity.Item> list;
            public int itemPerRow, rowNum;
            public InfoFlowIconEntranceEntity entity;
            /**
             * One RecyclerView per page index, created once and reused across instantiate and
             * destroy cycles.
             */
            public List<RecyclerView> pages = new ArrayList<>();

            public EntrancePagerAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
                this.context = context;
                this.pool = pool;
                this.list = entity.getItems();
                this.itemPerRow = entity.getItem_per_row();
                this.rowNum = entity.getRow_num();
                this.entity = entity;
                // Must run after list, itemPerRow and rowNum are assigned, because getCount reads
                // them.
                createPages();
            }

            public final void createPages() {
                for (int i = 0; i < getCount(); i++) {
                    RecyclerView recyclerView = new RecyclerView(context);
                    // A grid with itemPerRow columns; GridLayoutManager extends
                    // LinearLayoutManager, hence the declared type.
                    LinearLayoutManager layoutManager = new GridLayoutManager(context, itemPerRow);
                    recyclerView.setRecycledViewPool(pool);
                    // Gives children back to the shared pool when the grid is detached, so other
                    // grids can reuse them.
                    layoutManager.setRecycleChildrenOnDetach(true);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.addItemDecoration(new GridItemDecoration(context, itemPerRow));
                    recyclerView.setLayoutManager(layoutManager);
                    pages.add(recyclerView);
                }
            }

            @Override
            public int getItemPosition(Object object) {
                // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, which
                // refresh relies on.
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only a pre-built page that still has a parent is removed from the container.
                if (position < pages.size()) {
                    if (((ViewGroup) pages.get(position).getParent()) != null) {
                        container.removeView(pages.get(position));
                    }
                }
            }

            @Override
            public int getCount() {
                // With rowNum 0 one page holds all items; otherwise the page count is items
                // divided by (itemPerRow × rowNum), rounded up, e.g. 10 items, 4 per row, 2 rows:
                // 10 % 8 = 2, so 10 / 8 + 1 = 2 pages.
                if (rowNum == 0) {
                    return 1;
                } else {
                    int all = list.size();
                    return all % (itemPerRow * rowNum) == 0 ? all / (itemPerRow * rowNum) : all / (itemPerRow * rowNum) + 1;
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A view can have only one parent, so a page left in a container from an earlier
                // cycle is detached first.
                RecyclerView recyclerView = pages.get(position);
                ViewGroup parent = (ViewGroup) recyclerView.getParent();
                if (parent != null) {
                    parent.removeView(recyclerView);
                }
                List<InfoFlowIconEntranceEntity.Item> subList;
                if (rowNum == 0) {
                    subList = list;
                } else {
                    // The last page may be short: e.g. position 1 with 8 per page and 10 items
                    // takes indices 8 to 10, so it shows 2 items.
                    if ((position + 1) * itemPerRow * rowNum > list.size()) {
                        subList = list.subList(position * itemPerRow * rowNum, list.size());
                    } else {
                        subList = list.subList(position * itemPerRow * rowNum, (position + 1) * itemPerRow * rowNum);
                    }
                }
                // A new item adapter is set each time a page is instantiated; icon_style 1 sets
                // the boolean flag passed to it.
                recyclerView.setAdapter(new IconEntranceUserItemAdapter(context, subList, entity.getIcon_style() == 1));

                container.addView(recyclerView);
                return recyclerView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so an identity check is enough.
                return view == object;
            }
        }
    }


    /**
     * 自己的grid分割线实现
     */
    public class GridItemDecoration extends RecyclerView.ItemDecoration {
        public int spanCount; //横行个数
        public int topSpace; //item外边距
        public int lastColumnLeft, firstColumnRight;// 最后一列item的左边距，第一列item的右边距


        /**
         * Only a span count of 4 gets 4dp side gaps on the outer columns; any other count gets
         * none. Every item gets 5dp above it.
         */
        public GridItemDecoration(Context context, int n) {
            this.spanCount = n;
            topSpace = CommonUtils.dp2px(context, 5f);
            if (spanCount == 4) {
                lastColumnLeft = CommonUtils.dp2px(context, 4f);
                firstColumnRight = CommonUtils.dp2px(context, 4f);
            } else {
                lastColumnLeft = CommonUtils.dp2px(context, 0f);
                firstColumnRight = CommonUtils.dp2px(context, 0f);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is the adapter position mod spanCount: with 4 columns, position 4 is
            // column 0 and gets firstColumnRight on its right, position 7 is column 3 and gets
            // lastColumnLeft on its left, and positions 5 and 6 get only the top gap.
            int position = parent.getChildAdapterPosition(view);
            if (position % spanCount == 0) {
                outRect.set(0, topSpace, firstColumnRight, 0);
            } else if (position % spanCount == (spanCount - 1)) {
                outRect.set(lastColumnLeft, topSpace, 0, 0);
            } else {
                outRect.set(0, topSpace, 0, 0);
            }
        }
    }
}
