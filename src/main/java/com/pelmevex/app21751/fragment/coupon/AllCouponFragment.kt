/*
 * Shows a paged coupon list under a horizontal filter menu, with pull-to-refresh, load-more on
 * scroll and an edit mode for deleting several coupons at once. init wires both adapters and all
 * listeners, then calls loadData. loadData requests a page by type (from arguments), filterType
 * (from the menu) and page, replacing the list on page 1 and appending otherwise. page, loading
 * and canLoadMore are shared by the refresh, scroll, menu and retry paths. Edit mode ties together
 * editLayout visibility, the adapter's edit and selection state, the delete button label and
 * whether the menu is enabled; cancel and a successful delete both reset all of them.
 */
package com.pelmevex.app21751.fragment.coupon

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.coupon.CouponHistoryActivity
import com.pelmevex.app21751.databinding.FragmentCouponBinding
import com.pelmevex.app21751.fragment.adapter.CouponListAdapter
import com.pelmevex.app21751.fragment.adapter.CouponMenuAdapter
import com.pelmevex.app21751.base.BaseFragment
import com.qianfanyun.base.base.FragmentBindingDelegate
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponEntity
import com.wangjing.utilslibrary.ClickUtil
import api.CouponApi
import retrofit2.Call
import callback.HttpCallback
import network.ApiClient

class AllCouponFragment : BaseFragment() {
    // 通过反射调用绑定类的静态方法 "bind" 创建视图绑定
    private val binding: FragmentCouponBinding by FragmentBindingDelegate<FragmentCouponBinding> {
        FragmentCouponBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, contentView) as FragmentCouponBinding
    }

    lateinit var menuAdapter: CouponMenuAdapter
    lateinit var bodyAdapter: CouponListAdapter
    /**
     * Whether every selectable entry is selected. It is toggled by the select-all row and
     * recomputed by the adapter's selection callback.
     */
    private var selectAll = false
    /**
     * True from the start of loadData until onAfter. The scroll listener checks it so it does not
     * start a second request.
     */
    private var loading = false
    private var type = 0
    /**
     * Set from the tapped menu entry's type, defaulting to 0.
     */
    private var filterType = 0

    /**
     * Run after a successful delete. It is set through setUpdateTabNumListener, and while it is
     * null nothing is notified.
     */
    private var updateTabNum: (() -> Unit)? = null

    /**
     * Cleared when a page comes back with 6 or fewer entries, which stops scroll-triggered
     * loading.
     */
    private var canLoadMore = true

    /**
     * One-based page index. Refresh and menu selection reset it to 1.
     */
    private var page = 1

    private fun onRefresh() {
        page = 1
        loadData()
    }

    private fun openHistory(view: View) {
        // isFastClick drops repeated taps so only one history screen opens.
        if (ClickUtil.isFastClick()) return
        startActivity(Intent(mContext, CouponHistoryActivity::class.java))
    }

    private fun onEditClick(view: View) {
        if (ClickUtil.isFastClick()) return
        // The code treats itemCount minus one as the number of entries, so a count of 1 or less
        // means there is nothing to edit.
        if (bodyAdapter.itemCount <= 1) {
            Toast.makeText(mContext, "暂无数据可操作", Toast.LENGTH_SHORT).show()
            return
        }
        // Enters edit mode only if it is not already active. The menu is disabled in both cases,
        // so a filter tap cannot reload the list mid-edit.
        if (binding.editLayout.visibility == View.GONE) {
            binding.editLayout.visibility = View.VISIBLE
            bodyAdapter.setEditMode(true)
        }
        menuAdapter.setMenuEnabled(false)
    }

    private fun onSelectAllClick(view: View) {
        if (selectAll) {
            selectAll = false
            updateDeleteButton(false, 0)
        } else {
            selectAll = true
            // For example, with itemCount 5 the button reads delete(4).
            updateDeleteButton(true, bodyAdapter.itemCount - 1)
        }
        bodyAdapter.setSelectAll(selectAll)
    }

    private fun onCancelClick(view: View) {
        // Undoes everything onEditClick and the selection set: the button, select-all state, edit
        // layout, adapter modes and menu.
        updateDeleteButton(false, 0)
        selectAll = false
        binding.editLayout.visibility = View.GONE
        bodyAdapter.setEditMode(false)
        bodyAdapter.setSelectAll(false)
        menuAdapter.setMenuEnabled(true)
    }

    private fun onDeleteClick(view: View) {
        if (ClickUtil.isFastClick()) return
        deleteCoupons()
    }

    private fun onRetryClick(view: View) {
        loadData()
    }

    fun deleteCoupons() {
        // All selected ids go out in one request. Local removal happens only in onSuc.
        val selectedIds = bodyAdapter.getSelectedIds()
        ApiClient.getInstance().create(CouponApi::class.java).deleteCoupons(selectedIds)
            .enqueue(object : HttpCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                    bodyAdapter.removeSelected()
                    updateDeleteButton(false, 0)

                    // If the removal leaves at most one item, the footer gets state 1105, as for
                    // an empty first page.
                    if (bodyAdapter.itemCount <= 1) {
                        binding.editLayout.visibility = View.GONE
                        bodyAdapter.setFooterState(1105)
                    }
                    selectAll = false
                    binding.editLayout.visibility = View.GONE
                    bodyAdapter.setEditMode(false)
                    menuAdapter.setMenuEnabled(true)
                    // Lets the owner refresh its tab counts after the list shrinks.
                    updateTabNum?.invoke()
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {

                }

                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {

                }

                override fun onAfter() {

                }

            })
    }

    /**
     * With canDelete, the label gets the count appended (size 3 gives "(3)") and the checked icon
     * is shown. Otherwise it shows the plain label, the unchecked icon and a disabled button.
     */
    fun updateDeleteButton(canDelete: Boolean, size: Int) {
        if (canDelete) {
            binding.selectAllIcon.setImageResource(R.mipmap.select_vip_card)
            binding.deleteButton.isEnabled = true
            binding.deleteButton.text = getString(R.string.forum_delete) + "(" + size + ")"
        } else {
            binding.selectAllIcon.setImageResource(R.mipmap.icon_checkbox_unselect)
            binding.deleteButton.isEnabled = false
            binding.deleteButton.text = getString(R.string.forum_delete)
        }
    }

    fun loadData() {
        loading = true
        // Uses type, filterType and page as they are when the call is made. Callers set page
        // before calling.
        ApiClient.getInstance().create(CouponApi::class.java).getCouponList(type, filterType, page)
            .enqueue(object : HttpCallback<BaseEntity<CouponEntity>>() {
                override fun onSuc(response: BaseEntity<CouponEntity>?) {
                    // Dismisses the loading view that init shows before the first request.
                    if (loadingView != null && loadingView.isShowing()) {
                        loadingView.dismissLoadingView()
                    }

                    // Every successful response that carries an order list refreshes the menu,
                    // whatever the page.
                    response?.data?.order?.let {
                        menuAdapter.setData(it)
                    }

                    if (page == 1) {
                        val list =
                            response?.data?.list

                        // An empty first page clears the list, sets footer state 1105 and stops
                        // further loading.
                        if (list.isNullOrEmpty()) {
                            bodyAdapter.setData(emptyList())
                            bodyAdapter.setFooterState(1105)
                            canLoadMore = false
                        } else {
                            bodyAdapter.setData(list)
                        }
                    } else {
                        // Later pages are appended, and the list is passed straight to addData
                        // even when null.
                        bodyAdapter.addData(response?.data?.list)
                    }

                    // A page with more than 6 entries sets footer 1104 and allows more loads. 6 or
                    // fewer sets 1105 and stops them. For example, 10 entries continue and 6 stop.
                    // A null list leaves both unchanged.
                    response?.data?.list?.run {
                        if (this.size > 6) {
                            bodyAdapter.setFooterState(1104)
                            canLoadMore = true
                        } else {
                            bodyAdapter.setFooterState(1105)
                            canLoadMore = false
                        }
                    }
                }

                // A non-success ret shows the failed state with that code and a retry handler.
                override fun onOtherRet(response: BaseEntity<CouponEntity>?, ret: Int) {
                    showError(ret)
                }

                override fun onFail(call: Call<BaseEntity<CouponEntity>>?, t: Throwable?, httpCode: Int) {
                    showError(httpCode)
                }

                // Clears the refresh spinner and the loading flag so scroll loading can resume.
                override fun onAfter() {
                    binding.refreshLayout.isRefreshing = false
                    loading = false
                }

            })
    }

    fun setUpdateTabNumListener(updateTabNum: () -> Unit) {
        this.updateTabNum = updateTabNum
    }

    fun showError(code: Int) {
        loadingView.showFailed(false, code)
        // Retry calls loadData with the current page, without resetting it.
        loadingView.setOnFailedClickListener(this::onRetryClick)
    }

    override fun getLayoutId(): Int = R.layout.fragment_coupon

    override fun init() {
        // The list category comes from the "type" argument and defaults to 0 when there are no
        // arguments.
        type = arguments?.getInt("type", 0) ?: 0

        binding.refreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        val mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.menuRecyclerView.layoutManager = mLayoutManager

        // A menu tap reloads only when the list has more than one item. It resets to page 1 and
        // uses the entry's type, with null becoming 0.
        menuAdapter = CouponMenuAdapter(mContext) {
            if (bodyAdapter.itemCount > 1) {
                page = 1
                filterType = it.type ?: 0
                loadData()
            } else {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show()
            }
        }
        binding.menuRecyclerView.adapter = menuAdapter

        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.couponRecyclerView.layoutManager = layoutManager

        // The selection callback counts everything as selected when selectSize + 1 equals
        // itemCount, for example 5 selected with itemCount 6.
        bodyAdapter = CouponListAdapter(mContext, { selectSize ->
            if (selectSize > 0) {
                if (selectSize + 1 == bodyAdapter.itemCount) {
                    selectAll = true
                    binding.selectAllIcon.setImageResource(R.mipmap.select_vip_card)
                } else {
                    selectAll = false
                    binding.selectAllIcon.setImageResource(R.mipmap.icon_checkbox_unselect)
                }
                binding.deleteButton.isEnabled = true
                binding.deleteButton.text = getString(R.string.forum_delete) + "(" + selectSize + ")"
            } else {
                selectAll = false
                updateDeleteButton(false, 0)
            }
        }, {
            if (bodyAdapter.itemCount > 1) {
                page++
            }
            loadData()
        })

        binding.couponRecyclerView.adapter = bodyAdapter

        binding.refreshLayout.setOnRefreshListener { onRefresh() }

        binding.couponRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads more only when the last item is fully visible and scrolling has stopped.
                // It also needs no request running, more data expected and no failure showing.
                // Footer 1103 is set before the request.
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == bodyAdapter.itemCount) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!loading && canLoadMore && !loadingView.isFailedShowing()) {
                            bodyAdapter.setFooterState(1103)
                            page++
                            loadData()
                        }
                    }
                }
            }
        })

        binding.historyButton.setOnClickListener(this::openHistory)
        binding.editButton.setOnClickListener(this::onEditClick)
        binding.selectAllLayout.setOnClickListener(this::onSelectAllClick)
        binding.cancelButton.setOnClickListener(this::onCancelClick)
        binding.deleteButton.setOnClickListener(this::onDeleteClick)

        // The loading view stays up until the first onSuc dismisses it, or it is replaced by the
        // failed state.
        loadingView.showLoading(false)

        loadData()
    }
}
