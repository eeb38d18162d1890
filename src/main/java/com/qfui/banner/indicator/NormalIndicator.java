/*
 * Draws one 6dp dot per page in a centred row, with the dot at the selected index white and the
 * rest translucent grey. setCount rebuilds the dots and then reapplies the stored selection
 * clamped to the new range, so setCount and setSelected can be called in either order.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per banner page; the current page's dot is filled white, the others grey.
 */
public class NormalIndicator extends LinearLayout {

    public int selected;

    public NormalIndicator(Context context) {
        this(context, null);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setCount(int count) {
        removeAllViews();
        // Converts 6dp to pixels. On a density-3 screen size is 18 and each side margin is 9, so
        // dot centres sit 36px apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Clamps the old index into 0..count-1. For example, selected 4 with count 3 gives 2, and
        // count 0 gives 0.
        setSelected(Math.min(selected, Math.max(count - 1, 0)));
    }

    public void setSelected(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80999999);
            getChildAt(i).setBackground(dot);
        }
    }
}
