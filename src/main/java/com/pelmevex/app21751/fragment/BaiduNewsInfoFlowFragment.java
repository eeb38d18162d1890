/*
 * Home-screen fragment that shows a paged news feed of BaiduInfoItem rows for one sourceType. init
 * configures the list and asks for page 1. Each page request goes through fetchPage, which
 * registers a TokenLoader with SettingManager. The loader either reuses the stored token or
 * fetches a fresh one through TokenResponseCallback, then calls back into loadPage. loadPage
 * requests the feed, reports each item's display urls, and hands the items to the list. Failures
 * show the full-page failure view on page 1 and a load-more failure on later pages.
 */
package com.pelmevex.app21751.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.BaiduInfoFlowAdapter;
import com.pelmevex.app21751.base.BaseHomeFragment;
import com.pelmevex.app21751.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app21751.entity.baiduflow.BaiduInfoFlowParameter;
import com.pelmevex.app21751.entity.baiduflow.BaiduInfoItem;
import com.pelmevex.app21751.entity.baiduflow.BaseResult;
import com.pelmevex.app21751.wedgit.divider.SimpleDivider;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.skinlibrary.bean.config.Module;

import lib.base.core.api.BaiduInfoFlowService;
import lib.base.core.util.StringUtils;
import lib.app.core.util.SettingManager;
import lib.base.core.util.CommonUtils;
import network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaiduNewsInfoFlowFragment extends BaseHomeFragment {
    public PullRefreshRecycleView pullRefreshRecycleView;
    /**
     * The same list instance is given to BaiduInfoFlowAdapter in init.
     */
    public List<BaiduInfoItem> infoItems = new ArrayList<>();
    /**
     * Comes from the "sourceType" argument in init and is sent with every feed request. It stays 0
     * when the fragment has no arguments.
     */
    public int sourceType;

    /**
     * Static forwarder to fetchPage for callers outside an instance method.
     */
    public static void requestPage(BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment, int page) {
        baiduNewsInfoFlowFragment.fetchPage(page);
    }

    /**
     * Stores sourceType under "sourceType", the key init reads back. Renaming one without the
     * other makes sourceType silently fall back to 0.
     */
    public static BaiduNewsInfoFlowFragment newInstance(int sourceType) {
        BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment = new BaiduNewsInfoFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", sourceType);
        baiduNewsInfoFlowFragment.setArguments(bundle);
        return baiduNewsInfoFlowFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baidu_news_info_flow;
    }

    /**
     * Does not call the network itself. Each call adds a new TokenLoader, and the request starts
     * only when SettingManager reports success to that loader. Two quick calls therefore queue two
     * loaders and two loads.
     */
    public final void fetchPage(int page) {
        SettingManager.getInstance().addListener(new TokenLoader(this, page));
    }

    /**
     * This override and the ones below are empty, so scroll, refresh, module and lazy-load calls
     * from the host do nothing here.
     */
    @Override
    public void scrollToTopAndRefresh() {

    }

    public void refresh() {

    }

    public void setModule(Module module) {
    }

    @Override
    public void onLazyLoad() {

    }

    public void scrollToTop() {

    }

    @Override
    public void init() {
        // Loading view stays up until a feed or token callback dismisses it or swaps in the
        // failure view.
        loadingView.showLoading(false);

        // Null when the fragment was built without newInstance; sourceType then keeps its default
        // of 0.
        if (getArguments() != null) {
            sourceType = getArguments().getInt("sourceType");
        }
        //加载数据的回调,第一个参数为页码
        pullRefreshRecycleView.setAdapter(new BaiduInfoFlowAdapter(getActivity(), infoItems), (page, pageSize) -> {
            // The list supplies the next page number; pageSize is ignored because loadPage always
            // asks for 10.
            fetchPage(page);
        });


        //设置分隔线item
        pullRefreshRecycleView.addItemDecoration(new SimpleDivider(getResources().getColor(R.color.color_e5e5e5), CommonUtils.dp2px(getActivity(), 0.5f), CommonUtils.dp2px(getActivity(), 15.0f), CommonUtils.dp2px(getActivity(), 15.0f)));


        //设置每次刷新加载10个
        pullRefreshRecycleView.setmPageSize(10);
        // Runs after the adapter, divider and page size are set up, so the first response goes
        // into a configured list.
        fetchPage(1);

        //点击加载失败的页面
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the list's own page counter so that later load-more calls continue from
                // page 2 again.
                pullRefreshRecycleView.resetPage();
                fetchPage(1);
            }
        });

    }

    /**
     * Static forwarder used from the anonymous Retrofit callback in loadPage.
     */
    public static void reportShowDcOf(BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment, List list) {
        baiduNewsInfoFlowFragment.reportShowDc(list);
    }

    /**
     * Builds the request with the given page, sourceType and a fixed size of 10, which must match
     * setmPageSize(10) in init. The token comes from TokenLoader or TokenResponseCallback. Runs
     * asynchronously, and its callbacks touch the views.
     */
    public void loadPage(int page, String token) {
        BaiduInfoFlowParameter baiduInfoFlowParameter = new BaiduInfoFlowParameter();
        baiduInfoFlowParameter.setParmer(MyApplication.mContext, page, sourceType, 10);

        ApiClient.getInstance().create(BaiduInfoFlowService.class).getInfoFlow(token, baiduInfoFlowParameter).enqueue(new Callback<BaseResult<BaiduInfoData>>() {
            @Override
            public void onResponse(Call<BaseResult<BaiduInfoData>> call, Response<BaseResult<BaiduInfoData>> response) {
                // Dismissed for every status code, before the success or failure branch runs.
                loadingView.dismissLoadingView();
                // A non-200 status on page 1 shows the full-page failure view; later pages only
                // mark load-more as failed.
                if (response.code() == 200) {
                    // Display urls are reported before the items are shown, using the same items
                    // list.
                    BaiduInfoData baiduInfoData = response.body().data;

                    //上报推广的展示dc点
                    BaiduNewsInfoFlowFragment.reportShowDcOf(BaiduNewsInfoFlowFragment.this, baiduInfoData.items);

                    //更新页面的列表
                    pullRefreshRecycleView.setData(baiduInfoData.items);

                } else if (page == 1) {
                    loadingView.showFailed(0);
                } else {
                    pullRefreshRecycleView.loadMoreFailed();
                }
            }

            @Override
            public void onFailure(Call<BaseResult<BaiduInfoData>> call, Throwable t) {
                // Network or conversion failure: same page-1 versus later-page split as a non-200
                // response, plus a toast.
                loadingView.dismissLoadingView();
                //用来标志请求的状态刷新状态
                if (page == 1) {
                    loadingView.showFailed(0);
                } else {
                    pullRefreshRecycleView.loadMoreFailed();
                }
                // Uses the application context, so the toast can show even if the fragment is no
                // longer attached.
                Toast.makeText(MyApplication.mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 上报推广展示dc
     */
    public final void reportShowDc(List<BaiduInfoItem> data) {
        // For every item, each non-empty showDc url fires its own request, and the results are
        // ignored. A null list or a null showDc is skipped. Example: two items with 3 and 0 urls
        // send exactly 3 requests.
        if (data != null) {
            for (BaiduInfoItem baiduInfoItem : data) {
                List<String> showDc = baiduInfoItem.showDc;
                if (showDc != null) {
                    for (String url : showDc) {
                        if (!StringUtils.isEmpty(url)) {
                            ApiClient.getInstance().create(BaiduInfoFlowService.class).requestUrl(url).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {

                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    t.getMessage();
                                }
                            });
                        }
                    }
                }
            }
        }
    }


}
