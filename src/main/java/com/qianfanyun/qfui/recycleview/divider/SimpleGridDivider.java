/*
 * Spaces the cells of a grid apart by size pixels and paints those gaps in one colour.
 * getItemOffsets reserves the gap to the right of and below each cell, except in the last column
 * and the last row. It works these out from the adapter position and spanCount, which holds only
 * when each item takes one span and items fill rows in order. onDraw paints a strip to the right
 * of each child, running down to its bottom plus size so the corner is filled, and a strip under
 * each child.
 */
package com.qianfanyun.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of one colour between the cells of a grid: right of every cell but the last column's, and
 * under every cell but the last row's.
 */
public class SimpleGridDivider extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public final int size;
    public final int spanCount;

    public SimpleGridDivider(int color, int size, int spanCount) {
        paint.setColor(color);
        // Both values are kept at 1 or more, so the modulo and division by spanCount never divide
        // by zero.
        this.size = Math.max(1, size);
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        boolean lastColumn = position % spanCount == spanCount - 1;
        // For example, with spanCount 3 and 7 items the last row is 6/3 = 2. Position 6 gets no
        // bottom gap, and positions 3 to 5 keep theirs.
        boolean lastRow = position / spanCount == (count - 1) / spanCount;
        outRect.set(0, 0, lastColumn ? 0 : size, lastRow ? 0 : size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Both strips are drawn for every visible child, whatever its column or row.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
