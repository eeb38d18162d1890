/*
 * Rows are compared through DIFF: the same mark_id means the same row, and equal items need no
 * rebind. The check is kept apart from the items, in selectedId, whose setter redraws every row. A
 * row shows its check exactly when its mark_id equals selectedId; every other row keeps its check
 * invisible, so it still holds its space.
 */
package com.pelmevex.app21751.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R
import com.qianfanyun.base.entity.AiDeclarationItem

/** The declaration kinds, one of them checked ([selectedId]). */
class AiDeclarationAdapter : ListAdapter<AiDeclarationItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Starts at 0, so no row is checked unless an item has mark_id 0.
     */
    var selectedId: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemClick: ((AiDeclarationItem, View, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ai_declaration, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.tv_ai_declaration).text = item.mark
        holder.itemView.findViewById<ImageView>(R.id.iv_ai_declaration_check).visibility =
            if (item.mark_id == selectedId) View.VISIBLE else View.INVISIBLE
        // bindingAdapterPosition is read at tap time, so the callback gets the row's current
        // position.
        holder.itemView.setOnClickListener { itemClick?.invoke(item, it, holder.bindingAdapterPosition) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AiDeclarationItem>() {
            override fun areItemsTheSame(a: AiDeclarationItem, b: AiDeclarationItem) = a.mark_id == b.mark_id
            override fun areContentsTheSame(a: AiDeclarationItem, b: AiDeclarationItem) = a == b
        }
    }
}
