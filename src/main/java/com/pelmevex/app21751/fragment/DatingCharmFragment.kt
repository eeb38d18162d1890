/*
 * Shows a charm ranking on top of DatingPagedFragment. request(page) reads "type" and "uid" from
 * the arguments, defaulting to 0 and "0", and passes them to the three-argument request, which
 * calls DatingService. rows takes the answer's list, and RankAdapter binds each RankUser from the
 * shared items list. The class and both open methods let a subclass change the endpoint and the
 * value wording while keeping the paging and row layout.
 */
package com.pelmevex.app21751.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R
import com.pelmevex.app21751.entity.home.DatingRankEntity
import com.qianfanyun.base.entity.BaseEntity
import image.ImageLoader
import network.ApiClient
import retrofit2.Call
import service.DatingService

/**
 * A dating charm ranking: this week's ("type" 0) or of all time (1), of everyone ("uid" "0") or of the
 * users who gave to one user. Pages load as the list reaches its end.
 */
open class DatingCharmFragment : DatingPagedFragment<DatingRankEntity, DatingRankEntity.RankUser>() {

    override val emptyText = R.string.dating_rank_empty

    override fun createAdapter(): RecyclerView.Adapter<*> = RankAdapter()

    /**
     * The arguments are read again for every page, so they must be set before the first load. With
     * no arguments, every page asks for type 0 and uid "0".
     */
    override fun request(page: Int): Call<BaseEntity<DatingRankEntity>> =
        request(arguments?.getInt("type") ?: 0, arguments?.getString("uid") ?: "0", page)

    override fun rows(data: DatingRankEntity?): List<DatingRankEntity.RankUser>? = data?.list

    protected open fun request(type: Int, uid: String, page: Int): Call<BaseEntity<DatingRankEntity>> =
        ApiClient.getInstance().create(DatingService::class.java).getCharmList(type, uid, page)

    /** The value column of a row. */
    protected open fun valueText(value: Int): String = getString(R.string.dating_charm_value, value)

    private inner class RankAdapter : RecyclerView.Adapter<RankHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankHolder =
            RankHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dating_rank, parent, false))

        override fun onBindViewHolder(holder: RankHolder, position: Int) {
            // items belongs to the base class, so positions here match the rows that load appended
            // and announced.
            val item = items[position]
            holder.rank.text = item.rank.toString()
            // A null avatar is passed as an empty string rather than null. avatarOptions holds the
            // default avatar as placeholder and error picture.
            ImageLoader.loadImage(holder.avatar, item.avatar ?: "", avatarOptions)
            holder.name.text = item.username
            // valueText is open, so DatingGiftPopularityFragment can word this column differently
            // while showing the same number.
            holder.value.text = valueText(item.value)
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * The holder finds its four views once when it is created, so binding only sets their content.
     */
    private class RankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rank: TextView = itemView.findViewById(R.id.tv_rank)
        val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val value: TextView = itemView.findViewById(R.id.tv_value)
    }
}
