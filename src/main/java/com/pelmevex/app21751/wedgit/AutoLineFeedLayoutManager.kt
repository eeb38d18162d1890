/*
 * Places items in rows like wrapped text. Each layout pass scraps the attached views, then
 * measures and positions every item in order, tracking the current x and y and the tallest item of
 * the current row.
 */
package com.pelmevex.app21751.wedgit

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out left to right, starting a new line when the next one no longer fits.
 */
class AutoLineFeedLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            // Wraps when the item would pass the right padding edge, but never at the start of a
            // row, so an item wider than the row sits alone instead of forcing empty rows.
            // Example: with 300 px usable and items 120 px wide, the third would end at 360, so it
            // moves down by the row's height.
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
