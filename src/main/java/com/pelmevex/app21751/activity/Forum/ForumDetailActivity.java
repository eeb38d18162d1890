/*
 * Shows one forum's header, its masters and its active users in a RecyclerView, with
 * pull-to-refresh, a back button and a publish button. init reads the forum id and name from the
 * intent extras and binds the views through ForumDetailActivity_ViewBinding. It then configures
 * the list in setupViews and calls loadData. loadData requests the forum by id and hands the
 * result to ForumDetailActivityAdatpter. The page field is shared by the refresh handler and the
 * retry listeners, which both call loadData with it.
 */
package com.pelmevex.app21751.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.ForumDetailActivityAdatpter;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.forum.ForumResultEntity;

import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.StringUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailActivity extends BaseActivity {
    public static final String FID = "fid";
    public static final String TITLE = "title";
    public static final int TRYAGAIN = 1;
    public String forumId = "";
    public String forumName = "";
    public RelativeLayout rl_finish;
    public ImageButton forumdetail_imv_publish;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout forumdetail_swiperefreshlayout;
    public TextView forumdetail_tv_forum_name;
    public Toolbar forumdetail_toolbar;
    public ForumResultEntity.ForumThreadEntity.ForumEntity forumEntity ;
    public ApiRequest<ForumResultEntity> requestHelper;
    /**
     * Page number passed to loadData. It starts at 1 and pull-to-refresh sets it back to 1. The
     * failure retry listeners read this field when clicked, not the page of the request that
     * failed.
     */
    public int page = 1;
    public ForumDetailActivityAdatpter adapter;
    public LinearLayoutManager layoutManager;
    public List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers = new ArrayList<>();
    public List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters = new ArrayList<>();
    public boolean isLoading = false;




    public ForumDetailActivity() {
        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case TRYAGAIN: {
                        loadData(page);
                        break;
                    }

                }
            }
        };
    }

    /**
     * Closes the screen directly instead of going through the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forumdetail);
        // If the intent has no extras, getExtras() returns null and the getString call throws. The
        // catch resets both values to "", so the empty-id check below closes the screen.
        try {
            Bundle extras = getIntent().getExtras();
            forumId = extras.getString(FID,"");
            forumName = extras.getString(TITLE,"");
        } catch (Exception e) {
            e.printStackTrace();
            forumId = "";
            forumName = "";
        }
        // Without a forum id there is nothing to request. The screen shows a toast and finishes
        // before any view is bound or any request is sent.
        if (StringUtils.isEmpty(forumId)) {
            Toast.makeText(mContext,"fid不能为空",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Must run after setContentView and before setupViews, which dereferences the bound view
        // fields.
        ButterKnife.bind(this);
        setSlidrCanBack();
        setupViews();
        // The full-screen loading view stays up until the first response. onSuccess dismisses it,
        // or it is swapped for a failed view.
        loadingView.showLoading();
        loadData(page);
    }

    @Override
    public void setAppTheme() {

    }

    public final void setupViews(){

        forumdetail_toolbar.setContentInsetsAbsolute(0, 0);

        forumdetail_tv_forum_name.setText(forumName);

        // setupViews creates the request helper, so loadData can only be called after setupViews
        // has run.
        requestHelper = new ApiRequest<>();
        forumdetail_swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        forumdetail_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always reloads from page 1. That takes the pageNum == 1 branch in
                // onSuccess, which clears the adapter before it is refilled.
                page = 1;
                loadData(page);
            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops with the last adapter item visible. Example: with 5
                // items, lastVisibleItem 4 gives 4 + 1 == 5.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading){
                        // reaching the end does not load further pages
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Records the last visible position on every scroll, so the idle check above can
                // compare it with the item count.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        forumdetail_imv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a logged-in session. A logged-out user is sent to LoginActivity
                // instead, and nothing brings them back to publishing afterwards.
                UserSession userSession = UserSession.getInstance();
                if (userSession.isLogin()){
                    //发帖
                    Intent intent = new Intent(mContext, SelectTypeActivity.class);
                    // The id and name are passed as strings; the "" + prefix turns a null into the
                    // text "null".
                    intent.putExtra("fid",""+forumId);
                    intent.putExtra("fname",""+forumName);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });

        // The adapter is created with the two shared lists. The forum header, masters and active
        // users are replaced later through the setter calls in onSuccess.
        adapter = new ForumDetailActivityAdatpter(this, activeUsers, masters,forumEntity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData(final int pageNum){

        // Each call sends one request keyed only by forumId. The pageNum argument only decides how
        // the response is handled.
        requestHelper.request(forumId , new JsonCallback<ForumResultEntity>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                // Runs whichever way the request ends, so the pull-to-refresh spinner is stopped
                // on both success and failure.
                super.onAfter();
                try {
                    if (forumdetail_swiperefreshlayout!=null && forumdetail_swiperefreshlayout.isRefreshing()) {
                        forumdetail_swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ForumResultEntity entity) {
                super.onSuccess(entity);
                try {
                    loadingView.dismissLoadingView();
                    // A ret of 0 means success. Data is applied only when pageNum is 1, so a
                    // successful response for a later page changes nothing.
                    if ( entity.getRet() == 0){


                        if (pageNum == 1){
                            adapter.clear();
                            adapter.setForum(entity.getData().getForum());
                            adapter.setMasters( entity.getData().getMaster());
                            adapter.setActiveUsers( entity.getData().getActiveuser());
                        }
                    }else{
                        // Any nonzero ret puts the adapter footer into state 3. Only a first-page
                        // failure also replaces the screen with the failed view.
                        adapter.setFooterState(3);
                        if (pageNum == 1){
                            loadingView.showFailed(entity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading();
                                    // The retry reads the current page field. After a failed
                                    // refresh, for example, page is 1, so the retry reloads the
                                    // first page.
                                    int page = ForumDetailActivity.this.page;
                                    loadData(page);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Request request, Exception e, int id) {
                try {
                    // Transport errors are shown only for the first page. The failed view receives
                    // the callback id, whereas the ret branch passes the server's ret code.
                    if (pageNum == 1) {
                        loadingView.showFailed(id);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading();
                                int page = ForumDetailActivity.this.page;
                                loadData(page);
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }



        });
    }

}
