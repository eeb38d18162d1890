/*
 * Shows a paged list of forum tip messages with pull-to-refresh, load-on-scroll and a confirm
 * dialog that clears them all. initViews wires the RecyclerView, refresh and click listeners and
 * starts the first getData call. Every load, refresh, retry and adapter TRYAGAIN message goes
 * through getData, which sends the shared pageIndex as the offset. Its callbacks fill or replace
 * the adapter and set the footer through updateFooterState. showClearDialog sends a delete request
 * and empties the adapter on success.
 */
package com.pelmevex.app21751.activity.My.myforums;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.ForumMessageAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.SimpleReplyEntity;
import com.pelmevex.app21751.entity.my.ResultTipMessageEntity;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.squareup.okhttp.Request;

public class ForumMessageActivity extends BaseActivity {
    /**
     * Message code the adapter can post through handler to ask for the current page to be loaded
     * again.
     */
    public static final int TRYAGAIN = 1;
    public RelativeLayout rl_clear_msg;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout rl_finish;
    public Context mContext;
    public ForumMessageAdapter adapter;
    /**
     * Request object for the message list; replyPager below sends the clear request.
     */
    public ApiRequest<ResultTipMessageEntity> resultPager;
    /**
     * Offset sent with each list request: 0 means the first page, and the scroll listener moves it
     * to the number of messages already loaded.
     */
    public int pageIndex = 0;
    public ApiRequest<SimpleReplyEntity> replyPager;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_message);
        // Fills the view fields through ForumMessageActivity_ViewBinding; initViews must run after
        // this or those fields are still null.
        ButterKnife.bind(this);
        setSlidrCanBack();
        mContext = ForumMessageActivity.this;
        initViews();
    }

    public final void initViews() {
        resultPager = new ApiRequest<>();
        replyPager = new ApiRequest<>();
        // The adapter receives handler so it can post TRYAGAIN back to this activity.
        adapter = new ForumMessageAdapter(ForumMessageActivity.this, handler);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes getData replace the list instead of appending to it.
                pageIndex = 0;
                getData();
            }
        });
        recyclerView.setAdapter(adapter);//RecyclerView添加适配器
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        //recyclerView分页
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the idle check below knows whether the last row is on
            // screen.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // More is loaded only when scrolling stops with the final row, the footer,
                // visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    adapter.setFooterState(1);
                    // The count includes the footer row, so minus one is the number of messages
                    // shown; 20 messages plus the footer give 21, and the next request asks from
                    // offset 20.
                    pageIndex = adapter.getItemCount() - 1;//获取总数
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The first load runs with pageIndex 0, and onBefore shows the full-screen loading view
        // for it.
        getData();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_clear_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除消息dialog
                showClearDialog();
            }
        });

    }

    @Override
    public void setAppTheme() {

    }

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only TRYAGAIN is handled, rerunning getData with the current pageIndex; returning
            // false lets the Handler's own handleMessage see the message too.
            switch (msg.what) {
                case TRYAGAIN:
                    getData();
                    break;
            }
            return false;
        }
    });

    public final void showClearDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showInfo(mContext.getString(R.string.isclear), mContext.getString(R.string.sure), mContext.getString(R.string.cancel));
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A count of 1 means only the footer row remains, so nothing is deleted and a
                // toast is shown instead; otherwise the mid of the adapter's last item is sent
                // with the delete request.
                if (adapter.getItemCount() - 1 != 0) {//如果消息数量不为0时，才能进行清除的网络请求
                    //清除消息
                    replyPager.delete(2, adapter.getLastItem().getMid(), new JsonCallback<SimpleReplyEntity>() {//网络请求清除消息

                        @Override
                        public void onSuccess(SimpleReplyEntity entity) {
                            super.onSuccess(entity);
                            // The list is emptied only when the reply has ret 0; any other code
                            // leaves the messages in place without notice.
                            if (entity.getRet() == 0) {
                                adapter.clear();
                            }
                        }

                        @Override
                        public void onAfter() {
                            super.onAfter();
                        }

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                        }

                        @Override
                        public void onError(Request request, Exception e, int statusCode) {
                            // A failed clear only shows a toast; the list is left as it was.
                            Toast.makeText(mContext, getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(mContext, "暂无消息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * True until the first request starts, so the full-screen loading view appears once; later
     * loads rely on the swipe spinner or footer.
     */
    public boolean showLoading = true;

    public final void getData() {
        // Captures the offset at send time, because pageIndex can change before the reply arrives
        // and the clear-or-append choice must match this request.
        final int requestIndex = pageIndex;
        resultPager.request(2, "" + requestIndex, new JsonCallback<ResultTipMessageEntity>() {


            @Override
            public void onSuccess(final ResultTipMessageEntity entity) {
                super.onSuccess(entity);
                loadingView.dismissLoadingView();
                int retCode = entity.getRet();
                if (retCode == 0) {
                    int size = entity.getData().size();
                    // Offset 0 is a first load or refresh, so old rows are dropped before the new
                    // ones are added.
                    if (requestIndex == 0) {
                        adapter.clear();
                    }
                    adapter.addAll(entity.getData());
                    // The footer follows the size of this page; see updateFooterState.
                    updateFooterState(size);

                } else {
                    // A non-zero ret marks the footer as failed (state 3); the full-screen failure
                    // view with its retry is used only while pageIndex is still 0.
                    adapter.setFooterState(3);

                    if (pageIndex == 0) {
                        loadingView.showFailed(false, retCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This retry restarts from the first page.
                                pageIndex = 0;
                                getData();

                            }
                        });
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the pull-to-refresh spinner after success or error alike.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (showLoading) {
                    loadingView.showLoading();
                    showLoading = false;
                }
            }

            @Override
            public void onError(Request call, Exception e, int statusCode) {
                Toast.makeText(mContext, getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                adapter.setFooterState(3);// 设置上次加载的状态为错误
                // On the first page the error replaces the screen with a failure view whose retry
                // calls getData with the current pageIndex.
                if (pageIndex == 0) {
                    loadingView.showFailed(false, statusCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();

                        }
                    });
                }

            }
        });
    }

    /**
     * A page of 10 or more messages leaves the footer in state 1 so reaching the end loads again.
     * A page of 0 to 9 sets state 2, so a page of 7 stops paging while a page of 10 does not.
     */
    public final void updateFooterState(int size) {
        if (size >= 10) {
            adapter.setFooterState(1);// 继续加载更多
        } else if (size >= 0 && size < 10) {
            adapter.setFooterState(2);// 加载已经全部完成
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the activity directly without calling super.onBackPressed.
        this.finish();
    }
}
