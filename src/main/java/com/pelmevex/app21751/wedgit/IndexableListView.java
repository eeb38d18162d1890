/*
 * Draws a letter index over the right edge of a list and turns touches on it into jumps.
 * sections() is the single source for both drawing and touching: it returns an empty array when
 * the index is off or the adapter is not a SectionIndexer, and then both paths do nothing extra.
 * Section positions come from the adapter, so header rows are added back before selecting.
 */
package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;

/**
 * A list with an index bar down its right edge when fast scroll is on: the sections of its adapter
 * (a {@link SectionIndexer}); touching a section jumps to its first row.
 */
public class IndexableListView extends ListView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private boolean indexEnabled;

    public IndexableListView(Context context) {
        this(context, null);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 20 * density;
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(ContextCompat.getColor(context, R.color.color_666666));
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        indexEnabled = enabled;
        invalidate();
    }

    private SectionIndexer indexer() {
        Adapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            // addHeaderView wraps the adapter, so the indexer is looked for inside the wrapper.
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    private Object[] sections() {
        SectionIndexer indexer = indexer();
        Object[] sections = indexer == null ? null : indexer.getSections();
        return indexEnabled && sections != null ? sections : new Object[0];
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) {
            return;
        }
        float step = (float) getHeight() / sections.length;
        float x = getWidth() - barWidth / 2;
        for (int i = 0; i < sections.length; i++) {
            // Each section gets an equal band of the height. Subtracting half of ascent plus
            // descent puts the middle of the text on the middle of the band.
            canvas.drawText(String.valueOf(sections[i]), x, step * i + step / 2 - (paint.ascent() + paint.descent()) / 2,
                    paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Object[] sections = sections();
        if (sections.length > 0 && ev.getX() >= getWidth() - barWidth) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
                // Example: with height 520 and 26 sections, y = 255 gives 255 / 520 * 26 = 12.75,
                // which is section 12. The clamp handles a drag above or below the list.
                int section = (int) (ev.getY() / getHeight() * sections.length);
                section = Math.max(0, Math.min(sections.length - 1, section));
                setSelection(indexer().getPositionForSection(section) + getHeaderViewsCount());
            }
            // Every touch on the bar is consumed, so it never scrolls the list.
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
