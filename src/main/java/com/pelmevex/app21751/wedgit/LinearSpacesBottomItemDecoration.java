package com.pelmevex.app21751.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap under each row of a vertical list (and over the first one too, when asked).
 */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean top;

    public LinearSpacesBottomItemDecoration(int space, boolean top) {
        this.space = space;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (top && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
