/*
 * Shows gift records on top of DatingPagedFragment. request reads "type" from the arguments, 0
 * when missing, and asks DatingService for that page. rows takes the answer's list, and
 * GiftAdapter binds each GiftRecord from the shared items list. The same "type" argument picks
 * each row's wording at bind time.
 */
package com.pelmevex.app21751.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R
import com.pelmevex.app21751.entity.home.DatingGiftEntity
import com.qianfanyun.base.entity.BaseEntity
import image.ImageLoader
import network.ApiClient
import retrofit2.Call
import service.DatingService

/**
 * The dating gifts the signed-in user received ("type" 0) or sent (1), newest first; pages load as the
 * list reaches its end.
 */
class DatingGiftFragment : DatingPagedFragment<DatingGiftEntity, DatingGiftEntity.GiftRecord>() {

    override val emptyText = R.string.dating_gift_empty

    override fun createAdapter(): RecyclerView.Adapter<*> = GiftAdapter()

    /**
     * With no arguments the type is 0, which matches the received wording chosen at bind time.
     */
    override fun request(page: Int): Call<BaseEntity<DatingGiftEntity>> =
        ApiClient.getInstance().create(DatingService::class.java).getGiftList(arguments?.getInt("type") ?: 0, page)

    override fun rows(data: DatingGiftEntity?): List<DatingGiftEntity.GiftRecord>? = data?.list

    private inner class GiftAdapter : RecyclerView.Adapter<GiftHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder =
            GiftHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dating_gift, parent, false))

        override fun onBindViewHolder(holder: GiftHolder, position: Int) {
            val item = items[position]
            // The avatar and the gift icon load separately, and only the avatar uses avatarOptions
            // with its default picture.
            ImageLoader.loadImage(holder.avatar, item.avatar ?: "", avatarOptions)
            ImageLoader.loadImage(holder.icon, item.gift_icon ?: "")
            holder.name.text = item.username
            // Type 1 picks the sent wording. Any other value, including missing arguments, picks
            // the received wording. Both strings take gift_name and then num as format arguments.
            holder.gift.text = getString(
                if (arguments?.getInt("type") == 1) R.string.dating_gift_sent else R.string.dating_gift_received,
                item.gift_name, item.num
            )
            // time is shown exactly as sent, with no formatting here.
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
