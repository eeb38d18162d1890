package com.pelmevex.app21751.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.DatingHomeActivity
import com.pelmevex.app21751.entity.MeetRecordListEntity
import com.pelmevex.app21751.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app21751.entity.pai.PaiHiEntity
import com.pelmevex.app21751.util.DatingHiUtil
import com.pelmevex.app21751.util.LoginUtil
import com.pelmevex.app21751.wedgit.dialog.GreetDialog
import com.wangjing.utilslibrary.ClickUtil
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ViewUtil
import image.ImageLoader
import image.ImageOptions
import lib.common.account.session.UserSession
import java.util.regex.Pattern

/**
 * Shows item rows plus one trailing footer row whose load-more and retry taps are posted to the
 * handler passed in.
 */
class DatingFootprintAdapter(context: Context, type: Int, mHandler: Handler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    private val handler: Handler
    private val footerViewType = 1
    private val itemViewType = 0
    var type = 0
    private val padding: Int
    private var items: MutableList<MeetRecordListEntity>? = null
    var mContext: Context
    /**
     * Starts at 1104, the state that shows the tappable load-more text.
     */
    private var footerState = 1104

    fun addData(data: List<MeetRecordListEntity>) {
        // New rows start at the old size, e.g. 10 existing items plus 5 new ones announce
        // positions 10 to 14.
        val index = if (null == items) {
            0
        } else {
            items!!.size
        }
        if (null != items) {
            items!!.addAll(data)
        }
        notifyItemRangeInserted(index, data.size)
    }

    fun setData(list: MutableList<MeetRecordListEntity>?) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * The footer is always the last row, so only that position is redrawn.
     */
    fun updateFooterState(type: Int) {
        footerState = type
        notifyItemChanged(itemCount - 1)
    }

    /**
     * An empty or null list yields 0 rows, so no footer appears; otherwise one row is added for
     * it, e.g. 10 items give 11 rows with the footer at position 10.
     */
    override fun getItemCount(): Int {
        var count = if (items != null) items!!.size else 0
        if (count == 0) return 0
        count += 1
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer, matching the extra row counted in getItemCount.
        if (position + 1 == itemCount) {
            return footerViewType
        }
        return itemViewType
    }

    fun bindFooter(viewHolder: FooterHolder) {
        // Every branch sets all four views because footer holders are recycled and may still show
        // a previous state.
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.setVisibility(View.VISIBLE)
                viewHolder.loadMoreText.setVisibility(View.GONE)
                viewHolder.noMoreText.setVisibility(View.GONE)
                viewHolder.againText.setVisibility(View.GONE)
            }
            1104 -> {
                viewHolder.progressBar.setVisibility(View.GONE)
                viewHolder.loadMoreText.setVisibility(View.VISIBLE)
                viewHolder.noMoreText.setVisibility(View.GONE)
                viewHolder.againText.setVisibility(View.GONE)
                // Tapping load more posts 1104 back to the handler; retry below posts 1106 the
                // same way.
                viewHolder.loadMoreText.setOnClickListener { handler.sendEmptyMessage(1104) }
            }
            1105 -> {
                viewHolder.loadMoreText.setVisibility(View.GONE)
                viewHolder.progressBar.setVisibility(View.GONE)
                viewHolder.noMoreText.setVisibility(View.VISIBLE)
                viewHolder.againText.setVisibility(View.GONE)
            }
            1106 -> {
                viewHolder.loadMoreText.setVisibility(View.GONE)
                viewHolder.progressBar.setVisibility(View.GONE)
                viewHolder.noMoreText.setVisibility(View.GONE)
                viewHolder.againText.setVisibility(View.VISIBLE)
                viewHolder.againText.setOnClickListener { handler.sendEmptyMessage(1106) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val item = items?.get(position)
            // The visit count line is shown only when the adapter was built with type 1.
            if (type == 1) {
                holder.numText.visibility = View.VISIBLE
            } else {
                holder.numText.visibility = View.GONE
            }
            // Any exception while binding is printed rather than thrown, so the row keeps whatever
            // it showed before.
            try {
                // Rows without user data skip the profile views but still bind the visit text
                // below.
                if (item?.user != null && item.user.data != null) {
                    val recordListUserEntity = item.user.data
                    ImageLoader.loadImage(holder.avatar, recordListUserEntity.avatar ?: "",
                            ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
                    holder.nameText.text = recordListUserEntity.username
                    if (recordListUserEntity.is_vip() != null && recordListUserEntity.is_vip() == 1) {
                        holder.vipIcon.visibility = View.VISIBLE
                    } else {
                        holder.vipIcon.visibility = View.GONE
                    }
                    // Gender 1 gets the blue background and boy icon; any other value, null
                    // included, gets the pink one.
                    if (recordListUserEntity.gender != null && recordListUserEntity.gender == 1) {
                        ViewUtil.setRoundBackground(holder.ageLayout, Color.parseColor("#3BC9FF"), padding)
                        holder.sexIcon.setImageResource(R.mipmap.icon_boy)
                    } else {
                        ViewUtil.setRoundBackground(holder.ageLayout, Color.parseColor("#FF6596"), padding)
                        holder.sexIcon.setImageResource(R.mipmap.icon_gril)
                    }
                    holder.ageText.text = recordListUserEntity.age
                    if (TextUtils.isEmpty(recordListUserEntity.height)) {
                        holder.heightText.visibility = View.GONE
                    } else {
                        holder.heightText.visibility = View.VISIBLE
                        holder.heightText.text = recordListUserEntity.height
                    }
                    if (TextUtils.isEmpty(recordListUserEntity.education)) {
                        holder.educationText.visibility = View.GONE
                    } else {
                        holder.educationText.visibility = View.VISIBLE
                        holder.educationText.text = recordListUserEntity.education
                    }
                    holder.optionText.text = mContext.getString(R.string.sayhi)
                    // Click listeners are set on every bind so a recycled holder always acts on
                    // the current row's user.
                    holder.closeIcon.setOnClickListener { }
                    holder.optionText.setOnClickListener {
                        if (ClickUtil.isFastClick()) {
                            return@setOnClickListener
                        }
                        if (UserSession.getInstance().isLogin()) {
                            sayHi(recordListUserEntity)
                        } else {
                            LoginUtil.openLogin(mContext)
                        }
                    }
                    holder.itemView.setOnClickListener {
                        if (ClickUtil.isFastClick()) {
                            return@setOnClickListener
                        }
                        val intent = Intent(mContext, DatingHomeActivity::class.java)
                        intent.putExtra("user_id", "" + recordListUserEntity.user_id)
                        mContext.startActivity(intent)
                    }
                }
                // The " · " separator is 3 characters, which is what the grey span's start offset
                // relies on.
                val desStr = "${item?.times_desc} · ${item?.last_access_desc}"
                val numDes = SpannableStringBuilder(desStr)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#757BF7"))
                // Only the first run of digits in times_desc is coloured.
                val pattern = Pattern.compile("[0-9]+")
                val matcher = pattern.matcher(item?.times_desc)
                if (matcher.find()) {
                    numDes.setSpan(colorSpan, matcher.start(), matcher.start() + matcher.group().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val foreSpan = ForegroundColorSpan(Color.parseColor("#999999"))
                // Grey covers the last access part, e.g. "Visited 3 times" (length 15) gives
                // desStr "Visited 3 times · 2 days ago", so "3" at 8 to 9 is coloured and grey
                // runs from 18 to the end.
                numDes.setSpan(foreSpan, (item?.times_desc?.length ?: 0) + 3, desStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.numText.text = numDes
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            bindFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        // Unknown view types fall back to the item layout.
        if (viewType == itemViewType) {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            holder = ItemHolder(view)
        } else if (viewType == footerViewType) {
            val view = inflater.inflate(R.layout.item_footer, parent, false)
            holder = FooterHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            holder = ItemHolder(view)
        }
        return (holder)!!
    }

    fun sayHi(bean: DatingHomeHeaderEntity) {
        // A null user_id is sent as 0.
        DatingHiUtil.loadHiList(bean.user_id?.toInt() ?: 0) { entity, code ->
            if (code == 0) {
                // A non-empty greeting list opens the dialog; otherwise the response text is shown
                // as a toast.
                if (entity?.data != null && entity.data!!.size > 0) {
                    val dialog = GreetDialog(mContext, "DatingFootprintActivity")
                    dialog.showDialog(bean.user_id?.toInt() ?: 0, entity.data as MutableList<PaiHiEntity.PaiHiData>?, bean.avatar, bean.username, bean.is_vip() == 1)
                } else {
                    Toast.makeText(mContext, "" + entity?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Inner so it can read padding from the adapter.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeIcon: ImageView = itemView.findViewById(R.id.iv_close_dating_footprint)
        var optionText: TextView = itemView.findViewById(R.id.tv_option_dating_footprint)
        var avatar: ImageView = itemView.findViewById(R.id.avatar_item_dating_footprint)
        var nameText: TextView = itemView.findViewById(R.id.name_item_dating_footprint)
        var vipIcon: ImageView = itemView.findViewById(R.id.vip_item_dating_footprint)
        var ageLayout: LinearLayout = itemView.findViewById(R.id.ll_age_dating_footprint)
        var sexIcon: ImageView = itemView.findViewById(R.id.iv_sex_dating_footprint)
        var ageText: TextView = itemView.findViewById(R.id.age_item_dating_footprint)
        var heightText: TextView = itemView.findViewById(R.id.height_item_dating_footprint)
        var educationText: TextView = itemView.findViewById(R.id.education_item_dating_footprint)
        var numText: TextView = itemView.findViewById(R.id.num_item_dating_footprint)

        init {
            // These colours never change per row, so they are set once when the holder is created,
            // unlike ageLayout, which depends on gender at bind time.
            ViewUtil.setRoundBackground(heightText, Color.parseColor("#7C92FC"), padding)
            ViewUtil.setRoundBackground(educationText, Color.parseColor("#469BFC"), padding)
        }
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar
        var noMoreText: TextView
        var againText: TextView
        var loadMoreText: TextView
        var footerLayout: LinearLayout

        init {
            progressBar = itemView.findViewById(R.id.pro_footer)
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore)
            againText = itemView.findViewById(R.id.tv_footer_again)
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore)
            footerLayout = itemView.findViewById(R.id.ll_footer)
        }
    }

    init {
        mContext = context
        this.type = type
        inflater = LayoutInflater.from(context)
        handler = mHandler
        // 15dp converted to pixels once and passed to every setRoundBackground call.
        padding = DensityUtil.dp2px(mContext, 15f)
    }
}
