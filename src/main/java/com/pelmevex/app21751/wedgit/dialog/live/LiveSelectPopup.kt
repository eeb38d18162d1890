/*
 * A plain Dialog with two text options, where an option's index is the value kept in selected.
 * Tapping an option stores its index and recolours both options so only the picked one stands out.
 * confirm passes the current index to onConfirm.
 */
package com.pelmevex.app21751.wedgit.dialog.live

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pelmevex.app21751.R

/**
 * Picks the live's orientation (0 portrait, 1 landscape); [confirm] hands the pick to [onConfirm].
 */
class LiveSelectPopup(context: Context, private var selected: Int, private val onConfirm: (Int) -> Unit) :
    Dialog(context) {
    private val options: List<TextView>
    val confirmButton: View

    init {
        setContentView(R.layout.dialog_live_select)
        options = listOf(findViewById(R.id.tv_portrait), findViewById(R.id.tv_landscape))
        options.forEachIndexed { index, option -> option.setOnClickListener { select(index) } }
        confirmButton = findViewById(R.id.tv_confirm)
        // Applies the starting value, so the option passed in is coloured before the dialog first
        // shows.
        select(selected)
    }

    private fun select(index: Int) {
        selected = index
        options.forEachIndexed { i, option ->
            option.setTextColor(if (i == index) Color.parseColor("#F93952") else Color.parseColor("#222222"))
        }
    }

    fun confirm() {
        onConfirm(selected)
    }
}
