/*
 * Shows a paged topic ranking in a vertical RecyclerView with pull-to-refresh and more loading
 * when the list reaches its bottom. init wires the views through initView and then requests the
 * first page. Every load goes through loadData, whose callback clears the adapter on page 1,
 * appends the returned rows and sets the adapter's footer state. The fields page and noMoreData
 * are shared by the refresh listener, the scroll listener, the handler and the callback, and
 * together they decide which page is requested next. The bound views and rankType must be set
 * before init, because initView uses the views and hands rankType to the adapter once.
 */
package com.pelmevex.app21751.fragment.pai;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.pai.PaiTopicRankEntity;
import com.pelmevex.app21751.fragment.pai.adapter.PaiTopicRankAdapter;

import core.utils.common.Logger;
import core.app.base.api.PaiApi;
import lib.base.core.callback.JsonCallback;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 派圈-话题排行界面
 */
public class PaiTopicRankFragment extends BaseFragment {


    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;


    public LinearLayoutManager layoutManager;
    public int page = 1;
    public PaiApi<PaiTopicRankEntity> dataRequest;
    public PaiTopicRankAdapter adapter;
    /**
     * Starts true, so scrolling cannot ask for a second page before the first response arrives. A
     * successful response with rows sets it false. The scroll listener sets it back to true before
     * each request, so a second idle event cannot send the same page twice.
     */
    public boolean noMoreData = true;
    /**
     * 数据
     */
    public List<PaiTopicRankEntity.DataEntity> dataList = new ArrayList<>();

    /**
     * Handler接受到消息后,刷新数据
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){

                loadData(page);

            }
        }
    };

    @Override
    public void init() {
        initView();
        loadData(page);
    }




    /**
     * 类型
     */
    public String rankType;


    /**
     * 初始化
     */
    public final void initView() {
        dataRequest = new PaiApi<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }
        });
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Recorded on every scroll in onScrolled, so onScrollStateChanged can compare the last
            // position seen with the item count once scrolling stops.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // More is loaded only when the list has come to rest with its final adapter item
                // visible, for example lastVisibleItem 19 with 20 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!noMoreData) {
                        noMoreData = true;
                        page++;
                        loadData(page);
                        Logger.debug("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // rankType is read once here, so assigning the field later does not reach this adapter.
        adapter = new PaiTopicRankAdapter(getActivity(), dataList, rankType, handler);
        recyclerView.setAdapter(adapter);

    }


    /**
     * The request always sends the field this.page, while the callback's page-1 checks use the
     * parameter. Every caller passes the field, so the two agree.
     */
    public final void loadData(final int page) {
        dataRequest.getTopicRank(this.page, new JsonCallback<PaiTopicRankEntity>() {
            @Override
            public void onSuccess(PaiTopicRankEntity paiTopicRankEntity) {
                super.onSuccess(paiTopicRankEntity);

                try {

                    loadingView.dismissLoadingView();

                    if (paiTopicRankEntity.getRet() == 0) {
                        //成功
                        int size = paiTopicRankEntity.getData().size();
                        // Page 1 means the initial load or a pull-to-refresh, so old rows are
                        // dropped before the new ones are appended, and an empty first page
                        // switches the loading view to its empty state.
                        if (page == 1) {
                            //重新加载
                            adapter.clear();
                            if (size == 0) {
                                loadingView.showEmpty();
                            }
                        }

                        // 底部加载状态
                        if (size > 0){
                            // A non-empty page re-enables the scroll listener's load-more, while
                            // an empty one sets footer 2 and keeps it blocked.
                            noMoreData = false;
                            adapter.setFooterState(1);
                        } else {
                            noMoreData = true;
                            adapter.setFooterState(2);
                        }

                        adapter.addData(paiTopicRankEntity.getData(), adapter.getItemCount());

                        // Runs after the row-count branch, so a short page overrides its footer.
                        // With size 3, footer 1 is set, the rows are added, and then footer 2
                        // replaces it. noMoreData stays false, so reaching the bottom again still
                        // requests the next page.
                        if (size < 5){
                            adapter.setFooterState(2);
                        }

                    } else {
                        // A non-zero ret sets footer state 3. On page 1 the full-screen failure
                        // view is also shown, and its retry reloads the page the field holds.
                        adapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed(paiTopicRankEntity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    loadData(PaiTopicRankFragment.this.page);
                                }
                            });
                        }
                    }

                } catch (Exception e){
                    // Any exception while handling the response, for example from a null data
                    // list, is only printed, and the remaining steps are skipped.
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the pull-to-refresh spinner once the request has finished.
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int ret) {
                // Only a failed page 1 shows the failure view, and its retry reloads the page the
                // field holds.
                if (page == 1) {
                    loadingView.showFailed(ret);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            loadData(PaiTopicRankFragment.this.page);
                        }
                    });
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_topicrank;
    }

}
