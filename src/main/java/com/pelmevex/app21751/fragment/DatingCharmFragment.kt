package com.pelmevex.app21751.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseFragment
import com.pelmevex.app21751.entity.home.DatingRankEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import image.ImageLoader
import image.ImageOptions
import network.ApiClient
import retrofit2.Call
import service.DatingService

/**
 * A dating charm ranking: this week's ("type" 0) or of all time (1), of everyone ("uid" "0") or of the
 * users who gave to one user. Pages load as the list reaches its end.
 */
open class DatingCharmFragment : BaseFragment() {
    private val items = ArrayList<DatingRankEntity.RankUser>()
    private lateinit var recyclerView: RecyclerView
    private var page = 1
    private var hasMore = true
    private var loading = false

    override fun getLayoutId(): Int = R.layout.fragment_dating_list

    override fun init() {
        recyclerView = contentView.findViewById(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = RankAdapter()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    page++
                    load()
                }
            }
        })
        loadingView.showLoading(false)
        load()
    }

    protected open fun request(type: Int, uid: String, page: Int): Call<BaseEntity<DatingRankEntity>> =
        ApiClient.getInstance().create(DatingService::class.java).getCharmList(type, uid, page)

    /** The value column of a row. */
    protected open fun valueText(value: Int): String = getString(R.string.dating_charm_value, value)

    protected open fun onLoaded(data: DatingRankEntity?) {}

    private fun load() {
        loading = true
        val type = arguments?.getInt("type") ?: 0
        val uid = arguments?.getString("uid") ?: "0"
        request(type, uid, page).enqueue(object : HttpCallback<BaseEntity<DatingRankEntity>>() {
            override fun onSuc(response: BaseEntity<DatingRankEntity>?) {
                if (view == null) return
                val list = response?.data?.list ?: emptyList()
                if (page == 1) {
                    items.clear()
                    onLoaded(response?.data)
                }
                hasMore = list.isNotEmpty()
                val start = items.size
                items.addAll(list)
                recyclerView.adapter?.notifyItemRangeInserted(start, list.size)
                if (items.isEmpty()) {
                    loadingView.showEmpty(R.mipmap.icon_empty, getString(R.string.dating_rank_empty))
                } else {
                    loadingView.dismissLoadingView()
                }
            }

            override fun onOtherRet(response: BaseEntity<DatingRankEntity>?, ret: Int) {
                if (view != null && page == 1) loadingView.showFailed(false, ret)
            }

            override fun onFail(call: Call<BaseEntity<DatingRankEntity>>?, t: Throwable?, httpCode: Int) {
                if (view != null && page == 1) loadingView.showFailed(false, httpCode)
            }

            override fun onAfter() {
                loading = false
            }
        })
    }

    private inner class RankAdapter : RecyclerView.Adapter<RankHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankHolder =
            RankHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dating_rank, parent, false))

        override fun onBindViewHolder(holder: RankHolder, position: Int) {
            val item = items[position]
            holder.rank.text = item.rank.toString()
            ImageLoader.loadImage(
                holder.avatar, item.avatar ?: "", ImageOptions.builder()
                    .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build()
            )
            holder.name.text = item.username
            holder.value.text = valueText(item.value)
        }

        override fun getItemCount(): Int = items.size
    }

    private class RankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rank: TextView = itemView.findViewById(R.id.tv_rank)
        val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val value: TextView = itemView.findViewById(R.id.tv_value)
    }
}
