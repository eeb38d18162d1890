/*
 * Runs paged loading for dating lists. init sets up the RecyclerView with the subclass's adapter,
 * shows the loading view and asks for page 1. A scroll listener asks for the next page when the
 * list is scrolled down to its end. Each answer's rows are appended to items, which subclass
 * adapters read, and page 1 first clears items and calls onLoaded. page, hasMore and loading are
 * shared by the listener and the callbacks. The listener starts no request while one is pending
 * and stops after an empty page.
 */
package com.pelmevex.app21751.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseFragment
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import image.ImageOptions
import retrofit2.Call

/**
 * A dating list whose pages load as it reaches its end: the rows E of each answer's data D.
 */
abstract class DatingPagedFragment<D, E> : BaseFragment() {
    /**
     * Subclass adapters bind from this list, and only load's success callback changes it.
     */
    protected val items = ArrayList<E>()
    private lateinit var recyclerView: RecyclerView
    /**
     * page is the last page asked for. It advances before the request and steps back on failure,
     * so the same page is asked again.
     */
    private var page = 1
    /**
     * hasMore becomes false once a page comes back empty, which stops the scroll listener from
     * asking further.
     */
    private var hasMore = true
    private var loading = false

    /** The avatar of a row, with the default avatar until it loads. */
    protected val avatarOptions: ImageOptions = ImageOptions.builder()
        .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build()

    override fun getLayoutId(): Int = R.layout.fragment_dating_list

    protected abstract fun createAdapter(): RecyclerView.Adapter<*>

    protected abstract fun request(page: Int): Call<BaseEntity<D>>

    /**
     * A null result counts as an empty page and so ends paging.
     */
    protected abstract fun rows(data: D?): List<E>?

    /** The text shown when there are no rows. */
    protected abstract val emptyText: Int

    /**
     * Called with the first page's data only, before its rows are added;
     * DatingGiftPopularityFragment uses it to pass on user_send.
     */
    protected open fun onLoaded(data: D?) {}

    override fun init() {
        recyclerView = contentView.findViewById(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = createAdapter()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the bottom is reached. For example, with page 2 loaded and the end
                // reached, page becomes 3 and load asks for it.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    page++
                    load()
                }
            }
        })
        // The loading view covers the list until the first answer arrives. onSuc then shows the
        // empty state or dismisses the view.
        loadingView.showLoading(false)
        load()
    }

    private fun load() {
        loading = true
        request(page).enqueue(object : HttpCallback<BaseEntity<D>>() {
            override fun onSuc(response: BaseEntity<D>?) {
                // The answer can arrive after the fragment's view is gone; returning then leaves
                // the views untouched.
                if (view == null) return
                val list = rows(response?.data) ?: emptyList()
                // Only page 1 clears items and reports the whole answer to onLoaded, so later
                // pages only append.
                if (page == 1) {
                    items.clear()
                    onLoaded(response?.data)
                }
                // Any non-empty page keeps hasMore true, so the end is found by one request that
                // returns no rows.
                hasMore = list.isNotEmpty()
                // start is taken before addAll so the insert notice covers exactly the new rows.
                // For example, 20 rows plus 20 more gives notifyItemRangeInserted(20, 20), which
                // covers positions 20 to 39.
                val start = items.size
                items.addAll(list)
                recyclerView.adapter?.notifyItemRangeInserted(start, list.size)
                // Empty is judged on all rows, so an empty later page leaves the existing list
                // shown.
                if (items.isEmpty()) {
                    loadingView.showEmpty(R.mipmap.icon_empty, getString(emptyText))
                } else {
                    loadingView.dismissLoadingView()
                }
            }

            // The failure screen shows only for page 1, where there are no rows yet. On later
            // pages the rows stay, and page steps back so the next scroll to the end asks for the
            // same page again.
            override fun onOtherRet(response: BaseEntity<D>?, ret: Int) {
                if (view != null && page == 1) loadingView.showFailed(false, ret)
                if (page > 1) page--
            }

            // This works like onOtherRet, with the HTTP code shown in place of ret.
            override fun onFail(call: Call<BaseEntity<D>>?, t: Throwable?, httpCode: Int) {
                if (view != null && page == 1) loadingView.showFailed(false, httpCode)
                if (page > 1) page--
            }

            // loading is cleared only here, and the scroll listener asks for no page while it is
            // set.
            override fun onAfter() {
                loading = false
            }
        })
    }
}
