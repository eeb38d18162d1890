/*
 * Shows new topic posts in a vertical list and leaves loading to the parent PaiTagActivity, which
 * it calls for more pages and for retries. initView resets the "wifi_video" preference, registers
 * on the app event bus so that onEvent receives ReplyWrapper events, then builds the list;
 * onDestroy releases the adapter and unregisters. Unlike the hot tab, more data is requested only
 * when the list comes to rest at its final item, gated by the adapter's load state and
 * canLoadMore. The list view must be bound before initView, and dataList is shared with the
 * adapter.
 */
package com.pelmevex.app21751.fragment.pai;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Pai.PaiTagActivity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app21751.entity.pai.PaiFloatEntity;
import com.pelmevex.app21751.fragment.adapter.Pai_Tag_NewFragmentAdapter;
import com.pelmevex.app21751.fragment.pai.paiTag.BaseTopicFragment;

import app.social.ReplyWrapper;
import core.app.base.util.TopicConstants;
import core.utils.common.Logger;
import prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ： PaiTagActivity----话题新贴
 */

public class Pai_Topic_NewFragment extends BaseTopicFragment {

    /**
     * recycleView列表显示类
     */
    public RecyclerView recyclerView;

    /**
     * recycleView的布局管理器
     */
    public LinearLayoutManager layoutManager;

    /**
     * recyclerView的适配器
     */
    public Pai_Tag_NewFragmentAdapter adapter;

    /**
     * 父Activity
     */
    public PaiTagActivity activity;

    /**
     * 数据List
     */
    public List<InfoFlowPaiEntity> dataList = new ArrayList<>();

    /**
     * Pixel threshold for reporting scroll direction, read from the same dimension resource as the
     * hot tab.
     */
    public int scrollThreshold = 0;

    /**
     * 为false时滑动到底部会加载更多数据
     */
    public boolean canLoadMore = true;

    /**
     * 头部滑动通知监听者
     */
    public NewScrollCallback scrollListener;

    /**
     * 滑动状态状态监听回调
     *
     */
    public interface NewScrollCallback {
        void onScrollUp();

        void onScrollDown();
    }

    public Pai_Topic_NewFragment() {
    }

    /**
     * 获取一个Pai_Topic_NewFragment的实例
     */
    public static Pai_Topic_NewFragment newInstance() {
        Pai_Topic_NewFragment fragment = new Pai_Topic_NewFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_tag_new;
    }

    @Override
    public void initView() {
        SharedPrefs.getInstance().putBoolean("wifi_video", false);
        // Pairs with the unregister in onDestroy; onEvent receives replies only while registered.
        MyApplication.getBus().register(this);
        setupRecyclerView();
        bindActivity();
    }

    @Override
    public String getPageType() {
        return TopicConstants.TopicTab.NEW;
    }

    /**
     * 绑定Activity
     */
    public final void bindActivity() {
        activity = (PaiTagActivity) getActivity();
    }

    /**
     * 设置显示列表
     */
    public final void setupRecyclerView() {

        //初始化线性布局管理类
        layoutManager = new LinearLayoutManager(
                mContext,
                LinearLayoutManager.VERTICAL, false);

        //recyclerView设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        //recyclerView设置动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //recyclerView-填充方式
        recyclerView.setHasFixedSize(false);

        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);

        //recyclerView设置滚动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 当前屏幕显示的最后一个Item的下标
             */
            private int lastVisibleItem;

            /**
             * @param newState 新的滑动状态
             */
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                // 判断是否滑动到底部，且底部加载状态为4
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getLoadState() == 4 && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // Reached only when the list is idle, the adapter reports state 4 and the last
                    // item is visible. Setting canLoadMore to true and the adapter to state 1
                    // before the request means later idle events fail these checks until both are
                    // set back.
                    if (!canLoadMore) {
                        canLoadMore = true;
                        adapter.setLoadState(1);
                        activity.NewListLoadMore();
                        Logger.log("onScrollStateChanged==》", "到底啦");
                    }
                }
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
                // Only records the last visible position for onScrollStateChanged; this listener
                // never requests data while scrolling.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                boolean hideToolbar = Math.abs(dy) > scrollThreshold;
                if (hideToolbar) {
                    PaiFloatEntity entity = new PaiFloatEntity();
                    if (dy > 0) {
                        entity.setIsScrollUp(false);
                    } else {
                        entity.setIsScrollUp(true);
                    }
                    // As in the hot tab, direction is reported only when a step is both above
                    // scrollThreshold and more than 5 pixels.
                    if (dy > 5) {
                        if (scrollListener != null) {
                            scrollListener.onScrollDown();
                        }
                    } else if (dy < -5) {
                        if (scrollListener != null) {
                            scrollListener.onScrollUp();
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter = new Pai_Tag_NewFragmentAdapter(getActivity(), dataList, handler, getFragmentManager());
        recyclerView.setAdapter(adapter);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // When the first visible item is past 20, the list jumps to 20 first, so the smooth
            // scroll to 0 animates over at most twenty items.
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            if(firstPosition> 20){
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /*
     * 页面销毁执行
     */
    @Override
    public void onDestroy() {
        // adapter is created in setupRecyclerView, so this step expects initView to have run. The
        // adapter is released before the fragment leaves the bus.
        adapter.release();
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Bus handler that passes the reply's floor and reply to adapter.addReply; it is called only
     * between initView and onDestroy, while the fragment is registered.
     */
    public void onEvent(ReplyWrapper reply) {
        adapter.addReply(reply.getFloor(), reply.getReply());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView != null ? recyclerView.canScrollVertically(direction) : false;
    }

    public void setScrollListener(NewScrollCallback listener) {
        this.scrollListener = listener;
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 comes from the adapter's retry button and is forwarded to the
                // activity; other codes are ignored.
                case 1:
                    // 重试的按钮Message
                    if (activity != null) {
                        activity.NewListTryAgain();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
