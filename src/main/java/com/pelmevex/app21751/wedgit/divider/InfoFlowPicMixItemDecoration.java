/*
 * Spaces a two-column grid: each item gets 14dp on its outer side and 5dp on its inner side, so
 * the columns are 10dp apart. Every row except the last gets bottomSpace dp below it.
 */
package com.pelmevex.app21751.wedgit.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class InfoFlowPicMixItemDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpace = 10;

    // 按每行2列判断是否为最后一行
    public final boolean isLastRow(RecyclerView parent, int postion) {
        // Rows are the item count over 2, rounded up: 7 items give 4 rows, so only position 6 is
        // in the last row, while with 8 items positions 6 and 7 are. An adapter must be set, since
        // its item count is read directly.
        int rows = parent.getAdapter().getItemCount() / 2;
        if (parent.getAdapter().getItemCount() % 2 != 0) {
            rows++;
        }
        if (postion >= 2 * (rows - 1)) {
            return true;
        }

        return false;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // 获取view在列表中所占的位置
        int itemPosition = parent.getChildAdapterPosition(view);

        boolean isLastRow = isLastRow(parent, itemPosition);

        // Odd positions are the right column, so they take 5dp left and 14dp right; even positions
        // take the reverse. A view with no adapter position (-1) also counts as odd, since -1 % 2
        // is -1.
        if (itemPosition % 2 != 0) {
            //左边留出空间
            if (isLastRow) {
                outRect.set(dpToPx(parent.getContext(), 5), 0, dpToPx(parent.getContext(), 14), 0);
            } else {
                outRect.set(dpToPx(parent.getContext(), 5), 0, dpToPx(parent.getContext(), 14), dpToPx(parent.getContext(), bottomSpace));
            }
        } else {
            if (isLastRow) {
                outRect.set(dpToPx(parent.getContext(), 14), 0, dpToPx(parent.getContext(), 5), 0);
            } else {
                //左边留出空间
                outRect.set(dpToPx(parent.getContext(), 14), 0, dpToPx(parent.getContext(), 5), dpToPx(parent.getContext(), bottomSpace));
            }
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * Rounds to the nearest pixel: 5dp at density 2.75 is 13.75 + 0.5, truncated to 14.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
