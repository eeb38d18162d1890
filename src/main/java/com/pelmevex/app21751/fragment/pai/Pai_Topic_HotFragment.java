/*
 * Shows hot topic posts in a two-column staggered grid and leaves all loading to the parent
 * PaiTagActivity, which it calls for the first load, for further pages and for retries.
 * setupRecyclerView uses recyclerView, which only the view binding fills in, so the binding must
 * run before initView. dataList is handed to the adapter, so whatever fills that list changes what
 * the grid shows. The scroll listener requests more data near the bottom, guarded by canLoadMore
 * and hasMore, and reports up or down scrolling to an optional HotScrollCallback.
 */
package com.pelmevex.app21751.fragment.pai;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Pai.PaiTagActivity;
import com.pelmevex.app21751.entity.pai.PaiFloatEntity;
import com.pelmevex.app21751.entity.pai.Pai_Tag_HotFragmentEntity;
import com.pelmevex.app21751.fragment.pai.adapter.Pai_Tag_HotFragmentAdapter;
import com.pelmevex.app21751.fragment.pai.paiTag.BaseTopicFragment;

import core.app.base.util.TopicConstants;
import core.utils.common.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ： PaiTagActivity--话题热贴
 */

public class Pai_Topic_HotFragment extends BaseTopicFragment {

    /**
     * recycleView列表显示类
     */
    public RecyclerView recyclerView;

    /**
     * recycleView的布局管理器
     */
    public StaggeredGridLayoutManager layoutManager;

    /**
     * recyclerView的适配器
     */
    public Pai_Tag_HotFragmentAdapter adapter;

    /**
     * Smallest vertical scroll step, in pixels, that counts as a direction change; read from a
     * dimension resource in setupRecyclerView.
     */
    public int scrollThreshold = 0;

    /**
     * 距离列表底部多少个item时预加载
     */
    public int preloadCount;

    /**
     * 是否可以加载更多数据
     */
    public boolean canLoadMore = true;

    /**
     * 是否有更多数据
     */
    public boolean hasMore = false;

    /**
     * 父Activity
     */
    public PaiTagActivity activity;

    /**
     * 数据List
     */
    public List<Pai_Tag_HotFragmentEntity.DataEntity> dataList = new ArrayList<>();

    /**
     * 初次展示时是否需要加载数据
     */
    public boolean needsInitialLoad = true;

    /**
     * 头部滑动通知监听者
     */
    public HotScrollCallback scrollListener;

    /**
     * 滑动状态状态监听回调
     *
     */
    public interface HotScrollCallback {
        void onScrollUp();

        void onScrollDown();
    }

    public Pai_Topic_HotFragment() {
    }

    /**
     * 获取一个Pai_Topic_HotFragment的实例
     */
    public static Pai_Topic_HotFragment newInstance() {
        Pai_Topic_HotFragment fragment = new Pai_Topic_HotFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_tag_hot;
    }

    /**
     * The list is built before the activity reference is taken; while activity is still null,
     * setUserVisibleHint skips the first load and leaves needsInitialLoad true, so a later visible
     * call still loads.
     */
    @Override
    public void initView() {
        setupRecyclerView();
        bindActivity();
    }

    @Override
    public String getPageType() {
        return TopicConstants.TopicTab.HOT;
    }

    /**
     * 绑定Activity
     */
    public final void bindActivity() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (PaiTagActivity) getActivity();
    }

    /**
     * 设置显示列表
     */
    public final void setupRecyclerView() {

        //初始化瀑布流布局管理类
        layoutManager = new StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL);

        //recyclerView设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        //recyclerView设置动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //recyclerView-填充方式
        recyclerView.setHasFixedSize(true);

        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);

        //recyclerView设置滚动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 当前屏幕显示的最后一个Item的下标
             */
            private int lastVisibleItem;
            //纵向的滚动距离
            private int lastDy;

            /**
             * @param newState 新的滑动状态
             */
            //用来表示当前的滑动状态
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                // 判断是否滑动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    //当纵向的滚动距离大于0我们认为是在下滑，否则上滑
                    if (canLoadMore && hasMore && lastDy > 0) {
                        // Second load path: fires when the list comes to rest with its final item
                        // visible and the last scroll step went downwards. The flag is cleared
                        // first, so later events cannot request again while it stays false.
                        canLoadMore = false;
                        activity.HotListLoadMore();
                        Logger.log("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            /**
             * 处理滑动事件让头部导航栏显示/隐藏
             *
             * @param recyclerView
             * @param dx           横向滑动距离
             * @param dy           纵向滑动距离(滑动方向)
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Kept because onScrollStateChanged gets no dy and needs to know whether the last
                // movement was downwards.
                lastDy = dy;
                //获取到屏幕最后一个子项
                //StaggeredGridLayoutManager当前有两列，每列各返回一个下标
                int[] spanCount = layoutManager.findLastVisibleItemPositions(null);
                // findLastVisibleItemPositions gives one position per column, so the larger one is
                // the last item on screen; {14, 15} gives 15.
                lastVisibleItem = Math.max(spanCount[0], spanCount[1]);

                // 判断是否超过设定值
                boolean hideToolbar = Math.abs(dy) > scrollThreshold;
                // Direction is reported only when a step exceeds scrollThreshold and is also more
                // than 5 pixels; positive dy means the user is scrolling down the list.
                if (hideToolbar) {
                    PaiFloatEntity entity = new PaiFloatEntity();
                    if (dy > 0) {
                        entity.setIsScrollUp(false);
                    } else {
                        entity.setIsScrollUp(true);
                    }
                    if (dy > 5) {
                        if (scrollListener != null) {
                            scrollListener.onScrollDown();
                        }
                    }else if (dy < -5) {
                        if (scrollListener != null) {
                            scrollListener.onScrollUp();
                        }
                    }
                }

                // Set once, on the first scroll with more than two items: the item count capped at
                // 10, so 6 items give 6 and 25 give 10.
                if (preloadCount == 0 && adapter.getItemCount() > 2) {
                    preloadCount = adapter.getItemCount() < 10 ? adapter.getItemCount() : 10;
                }
                //列表子项的总数
                int totalCount = adapter.getItemCount();
                //显示到倒数第preloadCount个item时加载更多
                if (lastVisibleItem + 1 >= totalCount - preloadCount && adapter.getItemCount() - lastVisibleItem <= 10) {
                    //当纵向的滚动距离大于0我们认为是在下滑，否则上滑
                    if (canLoadMore && hasMore && dy > 0) {
                        // Reached only near the end of the list while scrolling down. With 30
                        // items and preloadCount 10, last visible 19 gives 20 >= 20 but 30 - 19 =
                        // 11 > 10, so nothing loads; at 20 both checks pass.
                        Logger.log("onScrollStateChanged==》", "lastVisibleItem1=" + lastVisibleItem + ",totalCount=" + (adapter.getItemCount() - 1));
                        canLoadMore = false; // 防止一次加载多次
                        activity.HotListLoadMore();
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }

        });
        adapter = new Pai_Tag_HotFragmentAdapter(getActivity(), dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            int[] firstPosition = new int[2];
            layoutManager.findFirstVisibleItemPositions(firstPosition);
            // The two-slot array gets one first position per column. When the first column starts
            // past item 10, the list jumps to 10, so the smooth scroll to 0 animates over about
            // ten items at most.
            if (firstPosition[0] > 10) {
                recyclerView.scrollToPosition(10);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /*
     * 页面销毁执行
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Rebinds every visible item on resume, so changes made to dataList in the meantime
            // are shown.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 页面显示与隐藏
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // needsInitialLoad is cleared before the call, so the first load runs only the first time
        // the tab becomes visible.
        if (isVisibleToUser && needsInitialLoad && activity != null) {
            needsInitialLoad = false;
            activity.HotListLoadDatas();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false before the view is bound and after unbind clears the field.
        return recyclerView != null ? recyclerView.canScrollVertically(direction) : false;
    }

    public void setScrollListener(HotScrollCallback scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * The adapter receives this handler. Message 1 is the retry request and is forwarded to the
     * activity; other codes are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 重试的按钮Message
                    if (activity != null) {
                        activity.HotListTryAgain();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
