/*
 * Keeps the coupon list, a set of selected coupon ids, an edit flag and a footer state; the row
 * count always includes one footer after the coupons. setData replaces the coupons and drops the
 * selection, addData appends, and removeSelected drops every coupon whose id is selected.
 * Selection is kept by id, so coupons that share an id are selected and removed together.
 */
package com.pelmevex.app21751.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R
import com.qianfanyun.base.entity.CouponEntity

/**
 * The user's coupons, then a footer (1103 loading, 1104 more: tapping it asks [onFooterClick], 1105 no more).
 * In edit mode tapping a coupon selects or unselects it and [onSelect] hears how many are selected.
 */
class CouponListAdapter(
    private val context: Context,
    private val onSelect: (Int) -> Unit,
    private val onFooterClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val coupons = mutableListOf<CouponEntity.CouponItem>()
    private val selected = mutableSetOf<Int>()
    private var editMode = false
    /**
     * Starts at 1103; any value other than 1103 or 1104 shows the no-more text.
     */
    private var footerState = 1103

    fun setData(list: List<CouponEntity.CouponItem>) {
        coupons.clear()
        coupons.addAll(list)
        // A new list starts with nothing selected, so ids from the old list cannot linger.
        selected.clear()
        notifyDataSetChanged()
    }

    fun addData(list: List<CouponEntity.CouponItem>?) {
        list?.let { coupons.addAll(it) }
        notifyDataSetChanged()
    }

    fun setFooterState(state: Int) {
        footerState = state
        // The footer always sits at index coupons.size, so only that row is redrawn.
        notifyItemChanged(coupons.size)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Leaving edit mode drops the selection, so getSelectedIds then returns nothing.
        if (!editMode) selected.clear()
        notifyDataSetChanged()
    }

    fun setSelectAll(selectAll: Boolean) {
        selected.clear()
        if (selectAll) coupons.forEach { selected.add(it.id) }
        notifyDataSetChanged()
    }

    /** The selected coupons' ids joined by ",". */
    fun getSelectedIds(): String = coupons.filter { it.id in selected }.joinToString(",") { it.id.toString() }

    fun removeSelected() {
        coupons.removeAll { it.id in selected }
        selected.clear()
        notifyDataSetChanged()
    }

    /**
     * The extra row is the footer: with 3 coupons there are 4 rows, and the footer is at position
     * 3.
     */
    override fun getItemCount() = coupons.size + 1

    override fun getItemViewType(position: Int) = if (position == coupons.size) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_FOOTER) R.layout.item_wallet_footer else R.layout.item_coupon
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (getItemViewType(position) == TYPE_FOOTER) {
            (view as TextView).setText(
                when (footerState) {
                    1103 -> R.string.footer_loading
                    1104 -> R.string.footer_more
                    else -> R.string.footer_no_more
                }
            )
            // Only the more state is tappable; otherwise the listener is cleared, so a recycled
            // footer keeps no old tap.
            view.setOnClickListener(if (footerState == 1104) View.OnClickListener { onFooterClick() } else null)
            return
        }
        val coupon = coupons[position]
        view.findViewById<TextView>(R.id.tv_coupon_cash).text = coupon.cash
        view.findViewById<TextView>(R.id.tv_coupon_name).text = coupon.name
        view.findViewById<TextView>(R.id.tv_coupon_store).text = coupon.store_name
        view.findViewById<TextView>(R.id.tv_coupon_expire).text = coupon.expire_text
        val check = view.findViewById<ImageView>(R.id.iv_coupon_check)
        check.visibility = if (editMode) View.VISIBLE else View.GONE
        // The tick shows only in edit mode; its picture depends on whether this coupon's id is in
        // the selected set.
        check.setImageResource(if (coupon.id in selected) R.mipmap.select_vip_card else R.mipmap.icon_checkbox_unselect)
        view.setOnClickListener {
            if (editMode) {
                // remove returns false when the id was not selected, and then the id is added, so
                // each tap toggles.
                if (!selected.remove(coupon.id)) selected.add(coupon.id)
                // adapterPosition is read at tap time, because the row may have moved since it was
                // bound; onSelect then gets the new count.
                notifyItemChanged(holder.adapterPosition)
                onSelect(selected.size)
            }
        }
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
}
