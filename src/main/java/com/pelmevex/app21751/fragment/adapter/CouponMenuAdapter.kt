/*
 * Holds the filters, the index of the chosen one and an enabled flag. Each filter's text colour
 * comes from these: grey when disabled, the highlight colour when chosen, otherwise plain.
 */
package com.pelmevex.app21751.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R
import com.qianfanyun.base.entity.CouponEntity

/**
 * The coupon filter menu: tapping a filter chooses it and hands it to [onChoose], unless the menu is disabled.
 */
class CouponMenuAdapter(private val context: Context, private val onChoose: (CouponEntity.OrderEntity) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<CouponEntity.OrderEntity>()
    private var chosen = 0
    private var enabled = true

    fun setData(list: List<CouponEntity.OrderEntity>) {
        items.clear()
        items.addAll(list)
        // A shorter list resets the choice to the first filter, so chosen never points past the
        // end; with an empty list it stays 0.
        if (chosen >= items.size) chosen = 0
        notifyDataSetChanged()
    }

    fun setMenuEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_menu, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val text = holder.itemView as TextView
        text.text = item.name
        // Disabled is checked first, so a disabled menu shows no highlight at all.
        val color = when {
            !enabled -> R.color.color_cccccc
            position == chosen -> R.color.color_cf3a3f
            else -> R.color.color_666666
        }
        text.setTextColor(ContextCompat.getColor(context, color))
        text.setOnClickListener {
            // Taps while disabled, or on a row with no position, do nothing. Otherwise every row
            // is redrawn so the old choice loses its colour before onChoose hears the new one.
            if (enabled && holder.adapterPosition != RecyclerView.NO_POSITION) {
                chosen = holder.adapterPosition
                notifyDataSetChanged()
                onChoose(items[chosen])
            }
        }
    }
}
