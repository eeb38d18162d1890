/*
 * Shows a paged list of hot forum entries sorted by "hits" in a swipe-to-refresh RecyclerView that
 * loads the next page when scrolled to the end. init binds the views, builds the list and
 * listeners, shows the loading view and requests page 1. requestData passes the page and sort type
 * to ApiRequest.requestHotList, and its callback either replaces or appends the adapter's data,
 * sets the footer state and sets the isLoading flag that gates the next scroll-triggered page. The
 * adapter gets the handler, so it can ask for the current page again by sending TRYAGAIN.
 */
package com.pelmevex.app21751.activity.Forum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.Forum_48HotActivityAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.forum.Forum_48HotActivityEntity;

import com.squareup.okhttp.Request;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;
import core.utils.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class Forum_48HotActivity extends BaseActivity {

    public RelativeLayout rl_finish;
    public ImageButton imv_publish;
    public Toolbar toolbar;
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;

    /**
     * Starts true so scrolling cannot request a second page before the first reply arrives; only a
     * successful non-empty page sets it false.
     */
    public boolean isLoading = true;

    /**
     * Page of the most recent request. The scroll listener raises it before requesting, so after a
     * failed load it still holds the failed page, and both retry paths request that page again.
     */
    public int page =  1;

    public ApiRequest<Forum_48HotActivityEntity> dataLoader;

    public String sortType = "hits";

    public List<Forum_48HotActivityEntity.DataEntity> dataList = new ArrayList<>();
    public Forum_48HotActivityAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Message code the adapter sends through the handler to request the current page again.
     */
    public static final int TRYAGAIN = 1;

    /**
     * Built while the activity is constructed on the main thread, so messages are handled there
     * and can touch the views.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case TRYAGAIN:
                    requestData(page,sortType);//失败之后再加载
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_48hot);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initRecyclerView and initListeners use the bound
        // view fields.
        setSlidrCanBack();
        initRecyclerView();
        initListeners();
        loadingView.showLoading();
        requestData(page,sortType);
    }

    /**
     * 初始化监听–
     */
    public final void initListeners() {
        //点击返回
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击发布
        imv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"点击了发布",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {

        //初始化布局
        toolbar.setContentInsetsAbsolute(0,0);

        dataLoader = new ApiRequest<>();

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so the success callback clears the adapter
                // before adding the reply.
                page = 1;
                requestData(page,sortType);
            }
        });

        // Improve performance if you know that changes in content
        // do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        //使用线性布局
        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        //设置动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //滑动监听，实现无限加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll event, so it holds the last visible adapter position when
            // scrolling stops.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the final adapter row in view. For example,
                // if the adapter reports 21 items, it fires when position 20 is the last visible
                // one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter
                        .getItemCount()) {
                    // isLoading is set true before the request, so further idle events at the
                    // bottom cannot start a duplicate request for the same page.
                    if(!isLoading){
                        isLoading = true;
                        page++;
                        requestData(page,sortType);
                        Logger.log("onScrollStateChanged==》","到底啦");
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
        // 创建并设置Adapter
        adapter = new Forum_48HotActivityAdapter(this, dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * The page parameter shadows the field, so inside the callback page means the page this
     * request asked for.
     */
    public final void requestData(final int page, final String type){

        dataLoader.requestHotList(page, type, new JsonCallback<Forum_48HotActivityEntity>(){

            @Override
            public void onSuccess(Forum_48HotActivityEntity forum_48HotActivityEntity) {
                super.onSuccess(forum_48HotActivityEntity);
                // Any exception in this block, such as getData() returning null, is handled like a
                // failed reply: the footer offers a retry, and a first page shows the empty state.
                try {
                    loadingView.dismissLoadingView();
                    if (forum_48HotActivityEntity.getRet() == 0) { //success
                        int listSize = forum_48HotActivityEntity.getData().size();
                        // A first page replaces everything, and an empty first page switches the
                        // loading view to its empty state.
                        if (page == 1) {
                            adapter.clear();
                            if (listSize == 0) {
                                loadingView.showEmpty();
                            }
                        }
                        // Appends at the current item count, which after clear() is the start of
                        // the list.
                        adapter.addData(forum_48HotActivityEntity.getData(),
                                adapter.getItemCount());
                        // An empty later page means there is nothing more to load, so isLoading
                        // stays true and the scroll listener stops asking for pages.
                        if (listSize > 0) {
                            isLoading = false;
                            adapter.setFooterState(1);
                        } else { //加载完数据
                            isLoading = true;
                            adapter.setFooterState(2);
                        }
                    } else { //失败
                        // A non-zero ret sets the same footer state as the catch block and the
                        // onError path. Only a first page also replaces the list with the failure
                        // view and a retry click.
                        adapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed(forum_48HotActivityEntity.getRet());
                            loadingView
                                .setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading();
                                        // retry with the activity's current page
                                        requestData(Forum_48HotActivity.this.page,type);
                                    }
                                });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.setFooterState(3);
                    if (page == 1) {
                        loadingView.showEmpty();
                    }
                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // Stops the pull-to-refresh spinner once the request has finished, if one is
                    // showing.
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int responseCode) {
                // A network error on the first page replaces the screen with the failure view and
                // the response code. On later pages only the footer changes, so the loaded items
                // stay visible.
                if (page == 1) {
                    loadingView.showFailed(responseCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading();
                            // retry with the activity's current page
                            requestData(Forum_48HotActivity.this.page,type);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                }

            }

        });

    }


}
