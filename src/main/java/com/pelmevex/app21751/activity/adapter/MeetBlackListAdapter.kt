/*
 * The screen fills the list with setData and addData and reports paging through setFooterState;
 * both footer tap targets call loadMore. A removal goes to the server first, and the row leaves
 * the list only in the success callback. There the entry is found again with indexOf, so rows that
 * shifted while the request ran do not matter. An empty list shows no rows at all, not even the
 * footer.
 */
package com.pelmevex.app21751.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R
import com.pelmevex.app21751.entity.MeetBlackListEntity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtil
import api.NicknameService
import callback.HttpCallback
import image.ImageLoader
import image.ImageOptions
import network.ApiClient

/**
 * The dating blacklist with a footer row (1103 loading, 1104 more to load: tap to load, 1105 no more,
 * 1106 failed: tap to retry). Removing a user asks the server first; the last one removed tells [onEmpty].
 */
class MeetBlackListAdapter(
    private val context: Context,
    private val loadMore: () -> Unit,
    private val onEmpty: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<MeetBlackListEntity.BlackUser>()
    /**
     * Starts at 1104, so the footer offers to load more until the screen sets another state.
     */
    private var footerState = 1104

    fun setData(list: List<MeetBlackListEntity.BlackUser>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<MeetBlackListEntity.BlackUser>) {
        val start = items.size
        items.addAll(list)
        // Only the new rows are announced, starting at the old size; with 10 items and 5 new ones,
        // positions 10 to 14 are inserted and the footer moves to 15.
        notifyItemRangeInserted(start, list.size)
    }

    fun setFooterState(state: Int) {
        footerState = state
        // While the list is empty there is no footer row, so there is nothing to redraw.
        if (items.isNotEmpty()) notifyItemChanged(itemCount - 1)
    }

    /**
     * One row more than the entries, for the footer, but no rows at all when empty; 4 entries give
     * 5 rows.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    override fun getItemViewType(position: Int): Int = if (position == items.size) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_FOOTER) {
            FooterHolder(inflater.inflate(R.layout.item_footer, parent, false))
        } else {
            ItemHolder(inflater.inflate(R.layout.item_meet_black_list, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterHolder) {
            // Each of the four footer views shows for exactly one state; any other value, such as
            // 1, hides all of them.
            holder.progressBar.visibility = if (footerState == 1103) View.VISIBLE else View.GONE
            holder.loadMoreText.visibility = if (footerState == 1104) View.VISIBLE else View.GONE
            holder.noMoreText.visibility = if (footerState == 1105) View.VISIBLE else View.GONE
            holder.againText.visibility = if (footerState == 1106) View.VISIBLE else View.GONE
            holder.loadMoreText.setOnClickListener { loadMore() }
            holder.againText.setOnClickListener { loadMore() }
            return
        }
        holder as ItemHolder
        val item = items[position]
        ImageLoader.loadImage(
            holder.avatar, item.avatar ?: "", ImageOptions.builder()
                .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build()
        )
        holder.name.text = item.username
        holder.remove.setOnClickListener {
            // Taps that ClickUtil.isFastClick reports as fast are ignored.
            if (!ClickUtil.isFastClick()) remove(item)
        }
    }

    private fun remove(item: MeetBlackListEntity.BlackUser) {
        // Only onSuc is overridden, so the list changes only from that callback.
        ApiClient.getInstance().create(NicknameService::class.java).removeBlackList(item.user_id)
            .enqueue(object : HttpCallback<BaseEntity<Any>>() {
                override fun onSuc(response: BaseEntity<Any>?) {
                    val index = items.indexOf(item)
                    // The entry may already be gone, for example if setData replaced the list
                    // while the request ran; in that case nothing changes and no toast shows.
                    if (index < 0) return
                    items.removeAt(index)
                    if (items.isEmpty()) {
                        // Removing the last entry takes the row count from 2 to 0, because the
                        // footer goes too. A full redraw is used for that instead of a single
                        // removal, and the screen is then told through onEmpty(true).
                        notifyDataSetChanged()
                        onEmpty(true)
                    } else {
                        notifyItemRemoved(index)
                    }
                    Toast.makeText(context, R.string.meet_black_removed, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val remove: TextView = itemView.findViewById(R.id.tv_remove)
    }

    private class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        val loadMoreText: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        val noMoreText: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        val againText: TextView = itemView.findViewById(R.id.tv_footer_again)
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
}
