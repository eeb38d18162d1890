/*
 * Draws page dots for a ViewPager and keeps them in step with it. setViewPager hooks a page
 * listener, which only moves the highlight, and a data observer on the pager's adapter, which
 * recounts the pages through update because the row's width changes. onMeasure and onDraw use the
 * same width formula, so the drawn row is centred within the measured size.
 */
package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;

/** A row of dots, one per page of a {@link ViewPager}; the current page's dot is filled in the main colour. */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int unselectedColor;
    /**
     * Radius is 3 dp and gap is 6 dp, converted to pixels with the screen density in the
     * constructor.
     */
    private final float radius;
    private final float gap;
    private ViewPager pager;
    private PagerAdapter adapter;
    private int count;
    private int selected;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        selectedColor = ContextCompat.getColor(context, R.color.qf_skin_color_main);
        unselectedColor = ContextCompat.getColor(context, R.color.color_cccccc);
    }

    /**
     * Unhooks the previous pager and adapter before hooking the new ones, so an old pager no
     * longer moves these dots. The adapter is read only here, so a pager given a new adapter later
     * needs this call again. viewPager must not be null.
     */
    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        pager = viewPager;
        adapter = viewPager.getAdapter();
        pager.addOnPageChangeListener(pageListener);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        update();
    }

    private void update() {
        count = adapter == null ? 0 : adapter.getCount();
        selected = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 pages at density 2 give radius 6 and gap 12, so the width is 3 * 12 + 2 * 12
        // = 60 pixels plus padding. With no pages, the width is the padding alone.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * 2 * radius + Math.max(0, count - 1) * gap;
        // Starts at the centre of the first dot; each next dot is 2 * radius + gap further right.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selected = position;
            invalidate();
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            update();
        }
    };
}
