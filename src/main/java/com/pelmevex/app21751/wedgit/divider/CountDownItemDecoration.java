/*
 * Spaces a two-column list: items at even adapter positions get a right gap and odd ones a left
 * gap, and every item gets a bottom gap. onDrawOver draws a thin grey vertical line in the middle
 * of the gap between the columns. Field values are in dp and are converted with dpToPx at each
 * use.
 */
package com.pelmevex.app21751.wedgit.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CountDownItemDecoration extends RecyclerView.ItemDecoration {

    // 相当于Gridview的verticalSpacing是垂直间距
    public int bottomSpace = 15;
    // 相当于Gridview的horizontalSpacing是水平间距
    public int leftOffset = 17;
    public int rightOffset = 17;

    /**
     * Rounds to the nearest pixel: 17dp at density 2.75 is 46.75 + 0.5, truncated to 47.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // 获取view在列表中所占的位置
        int itemPosition = parent.getChildAdapterPosition(view);

        // Odd positions count as the right column. A view without an adapter position gives -1,
        // and -1 % 2 is -1 in Java, so it also takes this branch.
        if (itemPosition % 2 != 0) {
            //左边留出空间
            outRect.set(dpToPx(parent.getContext(), leftOffset), 0, 0, dpToPx(parent.getContext(), bottomSpace));
        } else {
            outRect.set(0, 0, dpToPx(parent.getContext(), rightOffset), dpToPx(parent.getContext(), bottomSpace));
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#e5e5e5"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(parent.getContext(), 0.5f));
        paint.setStyle(Paint.Style.STROKE);
        // 在奇数位置的item左侧绘制竖向分割线
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            if (child != null && parent.getChildAdapterPosition(child) % 2 != 0 && bottomSpace != 0) {
                c.drawLine(child.getLeft() - dpToPx(parent.getContext(), 17), child.getTop() + dpToPx(parent.getContext(), 17), child.getLeft() - dpToPx(parent.getContext(), 17), child.getBottom() - dpToPx(parent.getContext(), 40), paint);
            }
        }
    }
}
