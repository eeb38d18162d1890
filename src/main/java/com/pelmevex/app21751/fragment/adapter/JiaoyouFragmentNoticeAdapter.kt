package com.pelmevex.app21751.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app21751.MyApplication
import com.pelmevex.app21751.R
import com.pelmevex.app21751.entity.home.DatingAnnouncementEntity
import com.pelmevex.app21751.base.module.QfModuleAdapter
import image.ImageLoader
import image.ImageOptions
import prefs.SharedPrefs

/**
 * Supplies exactly one notice row, built from the entity passed in. The entity is never replaced,
 * so new content needs a new adapter.
 */
class JiaoyouFragmentNoticeAdapter(
    mContext: Context, private val announcementEntity: DatingAnnouncementEntity
) :
    QfModuleAdapter<DatingAnnouncementEntity, JiaoyouFragmentNoticeAdapter.ItemHold>() {
    private var inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Always one row, whatever the entity holds.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getAnnouncementEntity(): DatingAnnouncementEntity {
        return announcementEntity
    }


    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView
        var text: TextView
        var closeIcon: ImageView

        init {
            icon = itemView.findViewById(R.id.iv_tip_jiaoyou)
            text = itemView.findViewById(R.id.tv_tip_jiaoyou)
            closeIcon = itemView.findViewById(R.id.iv_close_tip_jiaoyou)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return ItemHold(
            inflater.inflate(
                R.layout.item_jiaoyou_notice,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int, offsetTotal: Int) {
        holder.apply {
            // A null icon URL becomes an empty string. ic_tip is shown both while loading and when
            // the load fails.
            ImageLoader.loadImage(
                icon,
                announcementEntity.icon ?: "",
                ImageOptions.placeholder(R.mipmap.ic_tip).error(R.mipmap.ic_tip).centerCrop().build()
            )
            text.text = announcementEntity.content
            // Only a show_close of exactly 1 shows the close button. Null or any other value hides
            // it.
            if (announcementEntity.show_close != null && announcementEntity.show_close == 1) {
                closeIcon.visibility = View.VISIBLE
                closeIcon.setOnClickListener { onCloseClick(it) }
            } else {
                closeIcon.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Stores "show_meet_notice" as false, then posts "close_meet_notice" on the app bus. The
         * adapter itself does not remove the row.
         */
        private fun onCloseClick(view: View) {
            SharedPrefs.getInstance().putBoolean("show_meet_notice", false)
            MyApplication.getBus().post("close_meet_notice")
        }
    }
}
