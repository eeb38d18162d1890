/*
 * Shows a bottom-anchored dialog that lists reward entries fetched page by page through RewardApi.
 * init reads the reward id and type, sets up the list and its listeners, then loads page 1.
 * Pull-to-refresh resets page to 1 and reloads. Scrolling to the end loads the next page when the
 * adapter footer is in state 10 and nothing is loading. The loadData callbacks share page,
 * isLoading and requestSeq.
 */
package com.pelmevex.app21751.wedgit.dialog;

import android.app.Dialog;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.api.RewardApi;
import com.pelmevex.app21751.base.BaseDialogFragment;
import lib.base.core.callback.JsonCallback;
import com.pelmevex.app21751.entity.reward.RewardListEntity;
import core.utils.common.Logger;
import com.wangjing.utilslibrary.DensityUtil;
import com.pelmevex.app21751.wedgit.LoadingView;
import com.pelmevex.app21751.wedgit.adapter.RewardListAdapter;
import com.squareup.okhttp.Request;

public class RewardListDialog extends BaseDialogFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//列表
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;// 下拉刷新

    private Handler handler;
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request; it starts at 1, is reset by refresh, and grows only after a non-empty
     * response, so an empty or failed page is requested again.
     */
    private int page = 1;
    private RewardApi<RewardListEntity> dataSource;
    private LoadingView statusLayout;
    private RewardListAdapter adapter;
    private int rewardId;
    private int rewardType;
    // Incremented for every request; callbacks of an older request are ignored.
    private int requestSeq;
    /**
     * Set in onBefore and cleared on success or error; it keeps the scroll listener from starting
     * a second load-more while one is in flight.
     */
    boolean isLoading;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_list;
    }

    /**
     * The adapter must exist before initView attaches it, and loadData runs last. getArguments is
     * dereferenced, so the dialog needs arguments; a missing "id" or "type" reads as 0.
     */
    @Override
    protected void init() {
        adapter = new RewardListAdapter(getContext(), handler);
        dataSource = new RewardApi<>();
        rewardId=getArguments().getInt("id");
        rewardType=getArguments().getInt("type");

        statusLayout = getLoadingView();
        initView();
        initListener();
        loadData();
    }

    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

    }

    protected void initListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadData();
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Adding 1 turns the last fully visible index into a count: with 20 items and
                // index 19 visible, position is 20 and equals getItemCount, so the list end is on
                // screen.
                int position = layoutManager.findLastCompletelyVisibleItemPosition() + 1;
                if (position == adapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getFooterState() == 10 && !isLoading) {
                        // 加载更多
                        loadData();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void setWindowParams(Dialog dialog) {

            // Height is 722/1334 of the screen height; a 1920 px screen gives 1920 / 1334 * 722 ≈
            // 1039 px.
            float height = (float) ((float) (DensityUtil.screenHeight(getContext()) / 1334.0) * 722.0);
            Logger.debug("devtag", "高度:" + height);
            dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()),(int) height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    private void loadData(){
        // Each call takes a fresh number, and the success, after and error callbacks return early
        // unless it still equals requestSeq. This stops a load-more overtaken by a refresh from
        // appending stale rows. page itself is read when the callback runs, not captured here.
        final int seq = ++requestSeq;
        dataSource.getRewardList(rewardId,rewardType,page,new JsonCallback<RewardListEntity>(){
            @Override
            public void onSuccess(RewardListEntity result) {
                super.onSuccess(result);
                if (seq != requestSeq) {
                    return;
                }

                statusLayout.dismissLoadingView();
                isLoading = false;
                if (result.getRet() == 0) {
                    // Cash and gold entries are counted together. Fewer than 10 marks the last
                    // page: 7 items sets footer 12, while 10 items sets footer 10 and advances
                    // page.
                    int count=result.getData().getCash().size()+result.getData().getGold().size();

                    // A first-page response clears old rows before adding, so a refresh replaces
                    // the list rather than appending to it.
                    if (page == 1) {
                        adapter.clear();
                        if (count == 0) {
                            statusLayout.showEmpty(false);
                        }
                    }
                    if (count > 0) {
                        page++;
                        adapter.addData(result.getData());
                        if(count<10){
                            // 没有更多
                            adapter.setFooterState(12);
                        }else {
                            // 加载更多
                            adapter.setFooterState(10);
                        }

                    } else
                        adapter.setFooterState(12);
                } else {
                    // 加载失败
                    adapter.setFooterState(13);
                    // Only a first-page failure shows the failed view; its retry reloads with page
                    // still 1.
                    if (page == 1) {
                        statusLayout.showFailed(false, result.getRet());
                        statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });

                    }
                }
            }

            @Override
            public void onBefore(Request request) {
                isLoading = true;
                if (page == 1)
                    statusLayout.showLoading(false);
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (seq != requestSeq) {
                    return;
                }
                // The null check covers fields already cleared by unbind.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Request request, Exception e, int ret) {
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                adapter.setFooterState(13);
                if (page == 1){
                    statusLayout.showFailed(false, ret);
                    statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }
        });
    }

}
