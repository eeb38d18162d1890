/*
 * Splits a gift list into ViewPager pages, each a 4-column RecyclerView grid showing its own slice
 * through a GiftItemAdapter. The constructor fixes how many gifts go on a page (4 or 8), and
 * getCount derives the page count from that. One RecyclerView per page is created up front, and
 * all of them share one RecycledViewPool. instantiateItem attaches a page's view after detaching
 * it from any previous parent.
 */
package com.pelmevex.app21751.wedgit.dialog.gift;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app21751.entity.gift.GiftDialogEntity;

import lib.base.core.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物ViewPager
 */
public class GiftViewpagerAdapter extends PagerAdapter {

    public Context context;

    public List<GiftDialogEntity> gifts;
    public int pageCount = 0;
    public List<RecyclerView> recyclerViews = new ArrayList<>();
    public RecyclerView.RecycledViewPool recycledViewPool;


    public GiftViewpagerAdapter(Context context, List<GiftDialogEntity> gifts) {
        this.context = context;
        this.gifts = gifts;

        // A null list is treated as empty, giving pageCount 0 and no pages.
        if (this.gifts == null) {
            this.gifts = new ArrayList<>();
        }

        if (this.gifts.size() > 0) {
            // pageCount is grid rows per page rather than a page total: 1 to 3 gifts give 1 row (4
            // per page), and 4 or more give 2 rows (8 per page) once capped below.
            pageCount = this.gifts.size() / 4 + 1;
        }

        if (pageCount > 2) {
            pageCount = 2;
        }

        recycledViewPool = new RecyclerView.RecycledViewPool();

        // Must run after pageCount is set, because getCount reads it to decide how many
        // RecyclerViews to build.
        initRecyclerViews();
    }

    public final void initRecyclerViews() {
        for (int i = 0; i < getCount(); i++) {
            RecyclerView recyclerView = new RecyclerView(context);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 4);
            recyclerView.setRecycledViewPool(recycledViewPool);
            // Lets the shared pool take back a page's item views when that page is detached.
            linearLayoutManager.setRecycleChildrenOnDetach(true);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(context, 4));
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerViews.add(recyclerView);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the page view; the RecyclerView stays in recyclerViews and is reused by
        // instantiateItem.
        if(position<recyclerViews.size()){
            RecyclerView view=recyclerViews.get(position);
            ViewGroup group=(ViewGroup)view.getParent();
            if(group!=null){
                container.removeView(recyclerViews.get(position));
            }
        }
    }

    @Override
    public int getCount() {
        if (pageCount == 0) {
            return 0;
        }
        // Ceiling of gifts / (4 × pageCount): 10 gifts with pageCount 2 give 10/8 = 1, plus 1 for
        // the remainder, so 2 pages.
        return this.gifts.size() / (4 * pageCount) + (this.gifts.size() % (4 * pageCount) == 0 ? 0 : 1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        RecyclerView recyclerView = recyclerViews.get(position);
        // The slice end is clamped to the list size: for 10 gifts at 8 per page, page 0 gets
        // indices 0 to 7 and page 1 gets 8 to 9.
        int end = 4 * (position + 1) * pageCount > gifts.size() ? gifts.size() : 4 * (position + 1) * pageCount;
        List<GiftDialogEntity> giftSubs = gifts.subList(position * 4 * pageCount, end);

        // addView throws if the child still has a parent, so a page view left attached elsewhere
        // is removed first.
        ViewGroup group=(ViewGroup)recyclerView.getParent();
        if(group!=null){
            group.removeView(recyclerView);
        }
        // A fresh GiftItemAdapter is bound on every instantiate, so the page always shows its
        // current slice.
        GiftItemAdapter adapter = new GiftItemAdapter(context, giftSubs);
        recyclerView.setAdapter(adapter);

        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public int getItemPosition(Object object) {
        //禁止viewpager的缓存
        return POSITION_NONE;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;
        public Context context;

        public GridSpacingItemDecoration(Context context, int spanCount) {
            this.spanCount = spanCount;
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int offsetTop = 0;
            int itemPosition = parent.getChildAdapterPosition(view);
            // Only the first grid row (positions 0 to spanCount-1) gets a 5dp top gap; every other
            // side stays 0.
            int rowNo = itemPosition / spanCount;
            if (rowNo == 0) {
                offsetTop = CommonUtils.dp2px(context,5);
            }
            outRect.set(0, offsetTop, 0, 0);
        }
    }
}
