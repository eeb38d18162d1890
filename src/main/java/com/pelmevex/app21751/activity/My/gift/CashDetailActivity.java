/*
 * Shows a paged cash detail list for the cash type passed in the intent, using
 * ApiRequest.getCashDetail. init binds the views, then sets up views, requests page 1, and
 * attaches listeners, in that order. Page 1 replaces the list and sets the total and unit, while
 * later pages append. Pull-to-refresh and the failure retry both go back to page 1. Scrolling to
 * the last item while not loading requests the next page. The loading flag also stays true after a
 * page of fewer than 10 items, which stops further paging.
 */
package com.pelmevex.app21751.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.adapter.CashDetailAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.gift.GiftCashDetailEntity;

import core.utils.common.Logger;
import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import lib.app.core.util.SettingManager;
import com.squareup.okhttp.Request;

import java.util.List;

public class CashDetailActivity extends BaseActivity {

    public RecyclerView rv_content;
    public RelativeLayout rl_finish;

    public SwipeRefreshLayout srf_refresh;

    public TextView tv_total_num;

    public TextView tv_unit;

    public CashDetailAdapter adapter;
    // 用于网络请求的Api
    public ApiRequest<GiftCashDetailEntity> dataLoader;
    //分页开始
    public int pageNum = 1;
    public LinearLayoutManager layoutManager;
    //是否正在加载中
    public boolean loading = false;

    //通过Intent传递过来的类型
    public int cashType;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cash_detail);
        // Binding has to happen before initViews, because that method uses the bound fields.
        ButterKnife.bind(this);


        setSlidrCanBack();

        initViews();
        loadData();
        initListener();
    }

    @Override
    public void setAppTheme() {

    }

    public final void initViews() {
        dataLoader = new ApiRequest<>();
        adapter = new CashDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);

        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        if (getIntent() != null) {

            // Defaults to 0 when the extra is absent. The value is read before loadData, which
            // sends it with each request.
            cashType = getIntent().getIntExtra("cash_type", 0);

        }
        loadingView.showLoading();
    }

    public final void loadData() {
        // The page is captured so a late response can be matched against the current page. For
        // example, if a refresh resets pageNum to 1 while page 3 is in flight, the page 3 result
        // is dropped.
        final int requestPage = pageNum;
        dataLoader.getCashDetail(cashType, pageNum, new JsonCallback<GiftCashDetailEntity>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

            }

            @Override
            public void onAfter() {
                super.onAfter();

            }

            @Override
            public void onError(Request request, Exception e, int RetCode) {
                super.onError(request, e, RetCode);
                srf_refresh.setRefreshing(false);
                loadingView.showFailed(RetCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying after a failure always starts again from page 1.
                        pageNum = 1;
                        loadData();
                    }
                });
            }

            @Override
            public void onSuccess(GiftCashDetailEntity entity) {
                super.onSuccess(entity);
                if (requestPage != pageNum) {
                    return;
                }
                srf_refresh.setRefreshing(false);
                // Any exception while applying the response is printed and not rethrown, so the
                // screen stays in whatever state it reached.
                try {
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        loadingView.dismissLoadingView();

                        GiftCashDetailEntity.DataEntity dataEntity = entity.getData();
                        // Page 1 sets the header. A cash type of 1 shows the RMB unit string, and
                        // any other type shows the gold name from SettingManager.
                        if (pageNum == 1) {

                            tv_total_num.setText(dataEntity.getTotal());
                            if(cashType==1){
                                tv_unit.setText(getResources().getString(R.string.rmb_unit));
                            }else{
                                tv_unit.setText(SettingManager.getInstance().getGoldName());
                            }

                            List<GiftCashDetailEntity.DataEntity.CashDetailData> entityList = dataEntity.getList();
                            if (entityList != null && entityList.size() > 0) {
                                adapter.setData(entityList);
                            } else {
                                // An empty first page shows the empty state, while an empty later
                                // page just appends nothing.
                                loadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));

                            }
                        } else {
                            List<GiftCashDetailEntity.DataEntity.CashDetailData> entityList = dataEntity.getList();
                            if (entityList != null) {
                                adapter.addData(entityList);
                            }
                        }

                        // The size of the page just received sets both the footer and the paging
                        // flag. For example, 7 items gives footer state 2 and loading true, so no
                        // further page is requested. 10 items gives state 4 and loading false.
                        int size = dataEntity.getList() == null ? 0 : dataEntity.getList().size();
                        applySpanCount(size);
                        if (size < 10) {
                            loading = true;
                        } else {
                            loading = false;
                        }

                    } else {
                        loadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    public final void applySpanCount(int size) {

        // Picks footer state 4 when a full page of 10 or more arrived and 2 otherwise. Because
        // size is never negative, every call sets one of the two.
        if (size >= 10) {
            adapter.setFooterState(4);
        } else if (size >= 0 && size < 10) {
            adapter.setFooterState(2);
        }
    }

    public final void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashDetailActivity.this.finish();
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadData();
            }
        });


        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Cached in onScrolled and read when scrolling stops.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                //1.是否到底最后一条了
                //2. 是否正在加载中
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next page is requested only when the last visible position is the
                    // adapter's final item.
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {

                        if (!loading) {
                            // The flag is set before the request so repeated idle events cannot
                            // start a second request for a further page.
                            loading = true;
                            pageNum++;
                            loadData();
                            Logger.debug("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //这个值缓存到onScrollStateChanged使用
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            }
        });

    }
}
