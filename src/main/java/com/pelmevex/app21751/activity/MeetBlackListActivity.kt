/*
 * Fetches a paged list of entries from the network and shows it in a RecyclerView with
 * pull-to-refresh and load-on-scroll. init sets up the list, the adapter and the scroll listener,
 * then shows the loading view and requests page 1. Each call to getData takes a copy of the
 * current page number, and its callback either replaces the adapter data (page 1) or appends to it
 * (later pages), then sets the footer state. The fields page, hasMore and isRequestDone are shared
 * by the scroll listener, the adapter's load-more callback and the request callback. They decide
 * whether another page may be requested.
 */
package com.pelmevex.app21751.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.activity.adapter.MeetBlackListAdapter
import com.pelmevex.app21751.databinding.ActivityMeetblacklistBinding
import com.pelmevex.app21751.entity.MeetBlackListEntity
import com.pelmevex.app21751.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import api.NicknameService
import retrofit2.Call
import callback.HttpCallback
import network.ApiClient

class MeetBlackListActivity : BaseActivity() {
    // Inflated reflectively on first access, then attached as the content view
    private val binding: ActivityMeetblacklistBinding by lazy {
        val inflated = ActivityMeetblacklistBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMeetblacklistBinding
        // The first read of binding, in init, runs initExtraViews and then sets the inflated root
        // as the content view, in that order.
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    /**
     * 1-based page to request: onRefresh resets it to 1, and the scroll listener and the adapter's
     * load-more callback increment it before each getData.
     */
    private var page = 1
    private lateinit var adapter: MeetBlackListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Starts true and is updated from the size of each successful response; the scroll listener
     * asks for more pages only while it is true.
     */
    private var hasMore = true
    /**
     * False while a request is pending and set back to true in onAfter, so the scroll listener
     * cannot start a second page request on top of a running one.
     */
    private var isRequestDone = false
    fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Resetting to page 1 makes the response replace the adapter data instead of appending to it.
     */
    fun onRefresh() {
        page = 1
        getData()
    }

    /**
     * Requests the current page again without resetting it, so a failed later page is retried as
     * that same page.
     */
    fun onRetryClicked(view: View) {
        getData()
    }

    private fun getData() {
        isRequestDone = false
        // The callback uses this copy to choose between replace and append, so a change to page
        // before the response arrives does not affect the choice.
        val requestPage = page
        ApiClient.getInstance().create(NicknameService::class.java).getBlackList(requestPage)?.enqueue(object :
            HttpCallback<BaseEntity<MeetBlackListEntity>>() {
            override fun onSuc(response: BaseEntity<MeetBlackListEntity>?) {
                if (loadingView != null) {
                    if (loadingView.isShowing()) {
                        loadingView.dismissLoadingView()
                    }
                }
                if (binding.swipeRefreshLayout.isRefreshing)
                    binding.swipeRefreshLayout.isRefreshing = false
                // On page 1, a null response, a null data or list, or an empty list all end in
                // showEmpty; only a non-empty list replaces the adapter data.
                if (requestPage == 1) {
                    if (response?.data?.list?.isNullOrEmpty() == true || response == null) {
                        loadingView.showEmpty(true)
                    } else {
                        if (response.data?.list?.size ?: 0 > 0) {
                            adapter.setData(response.data?.list)
                        } else {
                            loadingView.showEmpty(true)
                        }
                    }
                } else {
                    // Later pages append only non-empty lists; an empty or null list leaves the
                    // adapter as it was.
                    response?.data?.list?.let {
                        if (it.size > 0) {
                            adapter.addData(it)
                        }
                    }
                }
                // Footer states: 1104 more pages may follow, 1105 no more pages
                response?.data?.list?.let {
                    // More than 6 items counts as a possibly full page: 7 items sets hasMore true,
                    // and 6 or fewer sets it false. A null list leaves hasMore and the footer
                    // unchanged.
                    if (it.size > 6) {
                        hasMore = true
                        adapter.setFooterState(1104)
                    } else {
                        hasMore = false
                        adapter.setFooterState(1105)
                    }
                }
            }

            // Transport failures pass the HTTP code, and other server return values pass their ret
            // code, to the same failure view.
            override fun onFail(call: Call<BaseEntity<MeetBlackListEntity>>?, t: Throwable?, httpCode: Int) {
                showFail(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<MeetBlackListEntity>?, ret: Int) {
                showFail(ret)
            }

            // This is the only place that sets isRequestDone back to true, which opens the scroll
            // listener's gate for the next page.
            override fun onAfter() {
                isRequestDone = true
            }
        })
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )
        // Kept in a field because the scroll listener reads the last fully visible position from
        // it.
        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
       binding.recyclerView.layoutManager = layoutManager
       binding.recyclerView.setHasFixedSize(true)
        // The first callback loads the next page; the second gets a Boolean and shows the empty
        // state only when it is true.
        adapter = MeetBlackListAdapter(mContext, {
            page++
            getData()
        }, {
            if (it) {
                loadingView.showEmpty(true)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.back.setOnClickListener { this.onBackClicked(it) }
       binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Adding 1 turns a position into a count. With 20 items and the last fully visible
                // position at 19, the result is 20, which equals itemCount, so the end of the list
                // is showing.
                val lastVisibleItem = (layoutManager.findLastCompletelyVisibleItemPosition() + 1)
                if (lastVisibleItem == adapter.itemCount) {

                    // Loads more only when scrolling has stopped, no request is pending, more
                    // pages may exist and the loading or failure view is not showing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isRequestDone && hasMore && !loadingView.isShowing()) {
                        // Footer state 1103: loading the next page
                        adapter.setFooterState(1103)
                        page++
                        getData()
                    }
                }
            }
        })
        // The loading view shown here is dismissed in onSuc.
        loadingView.showLoading(true)
        getData()
    }


    /**
     * Stops the refresh spinner, shows the failure view with the code, and sets its click to call
     * onRetryClicked, which asks for the current page again.
     */
    private fun showFail(code: Int) {
        binding.swipeRefreshLayout.isRefreshing = false
        loadingView.showFailed(true, code)
        loadingView.setOnFailedClickListener(View.OnClickListener {
            onRetryClicked(
                it
            )
        })
    }

}
