/*
 * An ItemDecoration that reserves height pixels below every row except the last adapter item, in
 * getItemOffsets. onDraw then fills that gap with a rectangle in the given colour, trimmed by the
 * list's padding plus the left and right insets. Both methods decide which row is last from
 * state.getItemCount(), so they agree on which rows get a line.
 */
package com.pelmevex.app21751.wedgit.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour and height under each row but the last, inset from the left and right.
 */
public class SimpleDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int left;
    private final int right;

    public SimpleDivider(int color, int height, int left, int right) {
        paint.setColor(color);
        this.height = height;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the bottom offset is set: with 10 items and height 2, positions 0 to 8 get 2px
        // below and position 9 gets 0. A child with no adapter position (-1) counts as not last.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                // Drawn from the child's bottom edge down by height, which is exactly the gap
                // reserved in getItemOffsets.
                canvas.drawRect(parent.getPaddingLeft() + left, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - right, child.getBottom() + height, paint);
            }
        }
    }
}
