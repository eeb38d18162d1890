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
import com.pelmevex.app21751.entity.home.DatingGiftEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import image.ImageLoader
import image.ImageOptions
import network.ApiClient
import retrofit2.Call
import service.DatingService

/**
 * The dating gifts the signed-in user received ("type" 0) or sent (1), newest first; pages load as the
 * list reaches its end.
 */
class DatingGiftFragment : BaseFragment() {
    private val items = ArrayList<DatingGiftEntity.GiftRecord>()
    private lateinit var recyclerView: RecyclerView
    private var page = 1
    private var hasMore = true
    private var loading = false

    override fun getLayoutId(): Int = R.layout.fragment_dating_list

    override fun init() {
        recyclerView = contentView.findViewById(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = GiftAdapter()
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

    private fun load() {
        loading = true
        ApiClient.getInstance().create(DatingService::class.java).getGiftList(arguments?.getInt("type") ?: 0, page)
            .enqueue(object : HttpCallback<BaseEntity<DatingGiftEntity>>() {
                override fun onSuc(response: BaseEntity<DatingGiftEntity>?) {
                    if (view == null) return
                    val list = response?.data?.list ?: emptyList()
                    hasMore = list.isNotEmpty()
                    val start = items.size
                    items.addAll(list)
                    recyclerView.adapter?.notifyItemRangeInserted(start, list.size)
                    if (items.isEmpty()) {
                        loadingView.showEmpty(R.mipmap.icon_empty, getString(R.string.dating_gift_empty))
                    } else {
                        loadingView.dismissLoadingView()
                    }
                }

                override fun onOtherRet(response: BaseEntity<DatingGiftEntity>?, ret: Int) {
                    if (view != null && page == 1) loadingView.showFailed(false, ret)
                }

                override fun onFail(call: Call<BaseEntity<DatingGiftEntity>>?, t: Throwable?, httpCode: Int) {
                    if (view != null && page == 1) loadingView.showFailed(false, httpCode)
                }

                override fun onAfter() {
                    loading = false
                }
            })
    }

    private inner class GiftAdapter : RecyclerView.Adapter<GiftHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder =
            GiftHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dating_gift, parent, false))

        override fun onBindViewHolder(holder: GiftHolder, position: Int) {
            val item = items[position]
            ImageLoader.loadImage(
                holder.avatar, item.avatar ?: "", ImageOptions.builder()
                    .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build()
            )
            ImageLoader.loadImage(holder.icon, item.gift_icon ?: "")
            holder.name.text = item.username
            holder.gift.text = getString(
                if (arguments?.getInt("type") == 1) R.string.dating_gift_sent else R.string.dating_gift_received,
                item.gift_name, item.num
            )
            holder.time.text = item.time
        }

        override fun getItemCount(): Int = items.size
    }

    private class GiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        val icon: ImageView = itemView.findViewById(R.id.iv_gift)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val gift: TextView = itemView.findViewById(R.id.tv_gift)
        val time: TextView = itemView.findViewById(R.id.tv_time)
    }
}
