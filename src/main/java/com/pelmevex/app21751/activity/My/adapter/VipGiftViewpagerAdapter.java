/*
 * Spreads a gift list over ViewPager pages, each a 4-column RecyclerView grid of up to 4 ×
 * rowCount gifts. The constructor works out rowCount and then builds every page up front, and all
 * pages share one RecycledViewPool. instantiateItem gives each page a GiftItemAdapter over its
 * slice of the gift list.
 */
package com.pelmevex.app21751.activity.My.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app21751.entity.gift.GiftDialogEntity;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftItemAdapter;

import lib.base.core.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class VipGiftViewpagerAdapter extends PagerAdapter {
	public Context context;
	public List<GiftDialogEntity> gifts;
	public List<RecyclerView> pageViews;
	public int rowCount = 0;
	// 公共的RecycledViewPool
	public RecyclerView.RecycledViewPool sharedViewPool;

	/**
	 *
	 * @param gifts 礼物列表
	 */
	public VipGiftViewpagerAdapter(Context context,  List<GiftDialogEntity> gifts) {
		this.pageViews = new ArrayList<RecyclerView>();
		this.context = context;
		this.gifts = gifts;
		if(this.gifts == null){
			this.gifts = new ArrayList<GiftDialogEntity>();
		}
		if(this.gifts.size() > 0){
			// One row per 4 gifts plus one, capped at 2 below. For example, 3 gifts gives 1 row, 4
			// gifts gives 2, and 10 gifts gives 3, which is capped to 2. An empty list leaves
			// rowCount at 0.
			rowCount = this.gifts.size()/4 + 1;
		}

		if(rowCount > 2){
			rowCount = 2;
		}
		sharedViewPool = new RecyclerView.RecycledViewPool();
		// Must run after rowCount and gifts are set, because getCount depends on both.
		initPages();
	}

	public final void initPages() {
		for (int i = 0; i < getCount(); i++) {
			RecyclerView pageView = new RecyclerView(context);
			GridLayoutManager manager = new GridLayoutManager(context,4);
			pageView.setRecycledViewPool(sharedViewPool);
			manager.setRecycleChildrenOnDetach(true);
			pageView.addItemDecoration(new GridTopSpaceDecoration(context,4));
			pageView.setLayoutManager(manager);


			pageViews.add(pageView);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Positions past the built pages are ignored, and a page is removed only while it still
		// has a parent.
		if (position < pageViews.size()) {
			if (((ViewGroup) pageViews.get(position).getParent()) != null) {
				container.removeView(pageViews.get(position));
			}
		}
	}

	@Override
	public int getCount() {

		// For example, 10 gifts with rowCount 2 gives 8 per page, so 10/8 = 1 plus 1 for the
		// remainder, which is 2 pages.
		int count = 4 * rowCount;
		// 没有礼物时没有页面，避免除以0
		if (count == 0) {
			return 0;
		}
		int pageCount = gifts.size() / count
				+ (gifts.size() % count == 0 ? 0 : 1);
		return pageCount;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		RecyclerView pageView = pageViews.get(position);
		// Computes the slice end. For 10 gifts and rowCount 2: at position 0, num is 4 and 4 × 2 =
		// 8 ≤ 10, so the slice is 0 to 8. At position 1, num is 8 and 16 > 10, so the end becomes
		// 10 and the slice is 8 to 10.
		int num = (position + 1) * 4;
		if(num * rowCount > gifts.size()){
			num = gifts.size();
		}else{
			num *= rowCount;
		}
        List<GiftDialogEntity> itemGifts = gifts.subList(position * 4 * rowCount, num);
        // A page view may still be attached to an earlier container. It is detached first because
        // a view can have only one parent.
        ViewGroup parent = (ViewGroup) pageView.getParent();
        if(parent != null){
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }

		pageView.setAdapter(new GiftItemAdapter(context,itemGifts));
        container.addView(pageView);
        return pageView;
	}

    @Override
    public int getItemPosition(Object object) {

		// POSITION_NONE makes the ViewPager treat every page as changed after
		// notifyDataSetChanged, so all pages are instantiated again.
		return POSITION_NONE;
    }

    public class GridTopSpaceDecoration extends RecyclerView.ItemDecoration {

		public int spanCount;

		public Context context;

		public GridTopSpaceDecoration(Context context, int spanCount) {
			super();
			this.spanCount = spanCount;
			this.context = context;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

			int position = parent.getChildAdapterPosition(view);

			// A quotient of 0 means the first row (positions 0–3 with 4 spans). Only that row gets
			// a 5dp top offset.
			if (position / spanCount == 0) {
				outRect.set(0, CommonUtils.dp2px(context,5.0F), 0, 0);
			}
			else {
				outRect.set(0, 0, 0, 0);
			}
		}

	}
}
