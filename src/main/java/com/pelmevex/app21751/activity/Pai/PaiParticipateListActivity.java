/*
 * Shows a paged list of participants for one topic, whose id arrives as an intent extra. init
 * binds views, reads the id, sets up the RecyclerView, adapter and listeners, then calls getData
 * for page 1. getData asks PaiApi for the current page and hands a still-current response to
 * renderEntity, which fills or extends the adapter and advances page. Pull-to-refresh resets page
 * to 1, while reaching the list end once scrolling is idle, or a FootView_GET_DATA_AGAIN message
 * on handler, loads the next page. The shared fields page, hasMore and isFirstLoad link these
 * paths and decide between the full-screen loadingView and the adapter footer.
 */
package com.pelmevex.app21751.activity.Pai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Pai.adapter.PaiParticipateAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.pai.PaiParticipateActivityEntityData;

import core.app.base.api.PaiApi;
import lib.base.core.callback.JsonCallback;
import com.squareup.okhttp.Request;

public class PaiParticipateListActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller puts the topic id; init reads it with getString.
     */
    public static final String TOPIC_ID = "topicId";
    /**
     * Message what-code handled by handler: it sets footer state 5 and calls getData again.
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;//底部加载更多再次加载数据


    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.pai_participate_title)
    public TextView tx_title;

    /**
     * Topic whose participants are listed; sent with every getParticipateList call.
     */
    public String topicId;
    public PaiParticipateAdapter adapter;

    @BindView(R.id.recyclerView_participate_list)
    public RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout_participate_list)
    public SwipeRefreshLayout swiperefreshlayout;

    public LinearLayoutManager layoutManager;

    /**
     * True until the first response with ret 0 is rendered; while true, progress and errors use
     * the full-screen loadingView instead of the adapter footer.
     */
    public boolean isFirstLoad = true;
    /**
     * Next page to request, starting at 1. renderEntity increments it after each ret-0 response,
     * empty or not, and refresh sets it back to 1.
     */
    public int page = 1;
    public PaiApi<PaiParticipateActivityEntityData> request;
    /**
     * Cleared in onBefore and set again in onAfter, so the scroll listener does not start a second
     * load while one is in flight.
     */
    public boolean hasMore = true;


    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * activity. The adapter receives it in initView, and onDestroy removes pending
     * FootView_GET_DATA_AGAIN messages before nulling it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FootView_GET_DATA_AGAIN) {
                adapter.setFooterState(5);
                getData();
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_participate_list);
        ButterKnife.bind(this);
        setSlidrCanBack();
        // The API object must exist before getData runs below.
        request = new PaiApi<>();
        //get topic id from bundle
        try {
            // getExtras returns null when the intent carries no extras; the resulting exception
            // ends the activity with a toast before any view setup or request.
            topicId = getIntent().getExtras().getString(PaiParticipateListActivity.TOPIC_ID);
        } catch (Exception e) {
            Toast.makeText(mContext, "话题不能为空哦……", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // initView must run first because getData's callbacks use adapter and swiperefreshlayout.
        initView();
        getData();
    }

    /**
     * get participate data
     */
    public final void getData() {
        // Snapshot of the page this request is for. Example: refresh sets page to 1 while a page-3
        // request is pending; that response arrives with requestedPage 3, so onSuccess drops it
        // and only the page-1 result is rendered.
        final int requestedPage = page;
        // The page number is sent as a string, built by concatenation.
        request.getParticipateList(topicId, page + "", new JsonCallback<PaiParticipateActivityEntityData>() {
            @Override
            public void onSuccess(PaiParticipateActivityEntityData entity) {
                super.onSuccess(entity);
                try {
                    // A response for a page other than the current one is out of date.
                    if (requestedPage != page) {
                        return;
                    }
                    renderEntity(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // Runs after success or error, reopening scroll-triggered loading and stopping
                    // the spinner started by a pull.
                    hasMore = true;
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
                try {
                    hasMore = false;
                    // Later pages show progress through footer state 5, which the callers set
                    // before calling getData.
                    if (isFirstLoad) {
                        loadingView.showLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                try {
                    // Before any data has loaded, the failure shows on the full-screen view, whose
                    // click retries the same page because page is unchanged; afterwards only the
                    // footer changes to state 8.
                    if (isFirstLoad) {
                        loadingView.showFailed(code);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(8);
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        });
    }

    /**
     * initView
     */
    public final void initView() {
        tx_title.setText("参与活跃榜");
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The adapter receives this activity and handler; the activity later drives its footer
        // with setFooterState and fills it with clear and addData.
        adapter = new PaiParticipateAdapter(this, handler, 10 * 2);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    /**
     * initListener
     */
    public final void initListener() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes renderEntity clear old rows before adding fresh ones,
                // and a still-pending request for another page is dropped by the requestedPage
                // check.
                adapter.setFooterState(5);
                page = 1;
                getData();
            }
        });

        //back
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 判断是否需要加载更多数据
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition() + 1;
                // Loads more only when the last item is completely visible, scrolling has settled,
                // and no request is running. Example: with 21 items, position 20 fully visible
                // gives 21, matching getItemCount; if none is fully visible the call returns -1,
                // giving 0, which matches only an empty adapter.
                if (lastVisibleItem == adapter.getItemCount()
                        && newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                    adapter.setFooterState(5);
                    getData();
                }
            }

            // No per-scroll work; loading is decided only when scrolling stops.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Empty body, so no theme is applied for this screen here.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * Both the system back action and rl_finish end up here and simply finish the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages first keeps a retry from calling handleMessage, which uses
        // adapter, after adapter is nulled below.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        layoutManager = null;
        request = null;
        adapter = null;
        handler = null;
    }

    /**
     * render data info
     */
    public final void renderEntity(PaiParticipateActivityEntityData entity) throws Exception {
        // A ret other than 0 is treated as failure, as in onError: full-screen retry on first
        // load, footer state 8 otherwise, and page is not advanced.
        if (entity.getRet() != 0) {
            try {
                if (isFirstLoad) {
                    loadingView.showFailed(entity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else {
                    adapter.setFooterState(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The first ret-0 response dismisses the full-screen loader once; from then on,
                // progress and errors go through the footer.
                if (isFirstLoad) {
                    loadingView.dismissLoadingView();
                    isFirstLoad = false;
                }
                // Example: page 1 with 20 items clears the adapter, adds them and moves to page 2
                // with footer state 6; a later empty page keeps existing rows, sets state 7 and
                // still advances page.
                if (entity.getData().size() > 0) {
                    if (page == 1) {
                        adapter.clear();
                        adapter.addData(entity.getData());
                        page++;
                    } else {
                        adapter.addData(entity.getData());
                        page++;
                    }
                    adapter.setFooterState(6);
                } else {
                    // An empty first page clears rows left from before a refresh, so no stale rows
                    // remain.
                    if (page == 1) {
                        adapter.clear();
                    }
                    adapter.setFooterState(7);
                    page++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
