/*
 * setData copies the names and redraws the list. Each bind sets the chip's text and a listener
 * that passes that same name to onPick, so the callback gets the text shown and not a position.
 */
package com.pelmevex.app21751.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.R

/**
 * Suggested dating nicknames as chips; a tap hands the name to [onPick].
 */
class EditDatingNameAdapter(private val context: Context, private val onPick: (String) -> Unit) :
    RecyclerView.Adapter<EditDatingNameAdapter.NameHolder>() {
    private val names = ArrayList<String>()

    fun setData(list: List<String>) {
        names.clear()
        names.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameHolder =
        NameHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_dating_name, parent, false) as TextView)

    override fun onBindViewHolder(holder: NameHolder, position: Int) {
        val name = names[position]
        holder.name.text = name
        holder.name.setOnClickListener { onPick(name) }
    }

    override fun getItemCount(): Int = names.size

    class NameHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
