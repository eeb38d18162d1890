/*
 * A custom View that draws a vertical list of items centred on currentPosition. While a finger
 * drags, the rows move by dragOffset; on release they snap to a whole row. Touch events update
 * dragOffset, and on up or cancel the drag is turned into a row count, clamped into the list, and
 * the offset is reset. The listener is told only if the row changed. setDataList and selectItem
 * set the position directly without notifying, and measuring sizes the view to five rows high and
 * to the width of the maximum-width text.
 */
package com.pelmevex.app21751.wedgit.dialog.address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items: the selected one in the middle, its neighbours above and below. Dragging turns the wheel;
 * on release it settles on the nearest item and tells the listener.
 */
public class WheelPicker<T> extends View {

    public interface OnWheelChangeListener<T> {
        void onWheelChanged(T item, int position);
    }

    /**
     * Rows the wanted height holds: with 40dp rows the view asks for 200dp, leaving two rows above
     * the centre row and two below it.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List<T> dataList = new ArrayList<>();
    private int currentPosition;
    private float dragOffset;
    private float downY;
    private String maximumWidthText;
    private OnWheelChangeListener<T> listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels, 40dp scaled by screen density; for example, density 3 gives 120.
     */
    private final int itemHeight;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paint.setTextSize(15 * density);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(17 * density);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Keeps the given list itself and returns to the first row with no drag; the listener is not
     * called.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        currentPosition = 0;
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Turns the wheel to the item at index; an index outside the list changes nothing. */
    public void selectItem(int index, boolean smoothScroll) {
        if (dataList == null || index < 0 || index >= dataList.size()) {
            return;
        }
        currentPosition = index;
        dragOffset = 0;
        invalidate();
    }

    /** The text whose width the wheel is made wide enough for. */
    public void setItemMaximumWidthText(String text) {
        maximumWidthText = text;
        requestLayout();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the maximum-width text measured with the larger selected paint, plus horizontal
        // padding; a null text counts as zero width.
        int width = (int) selectedPaint.measureText(maximumWidthText == null ? "" : maximumWidthText) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        for (int i = 0; i < dataList.size(); i++) {
            // Row i sits (i - currentPosition) rows from the centre, shifted by the drag; for
            // example, row 3 with currentPosition 1, 120px rows and a 30px downward drag lands
            // 270px below the centre.
            float y = centerY + (i - currentPosition) * itemHeight + dragOffset;
            // Skips rows lying more than one row beyond either edge, so they are never drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // The centre row takes the larger black paint only at rest; during a drag every row is
            // drawn with the grey paint.
            Paint itemPaint = i == currentPosition && dragOffset == 0 ? selectedPaint : paint;
            // Since ascent is negative, subtracting half of descent plus ascent moves the baseline
            // so the glyphs are centred vertically on y.
            canvas.drawText(String.valueOf(dataList.get(i)), getWidth() / 2f, y - (itemPaint.descent() + itemPaint.ascent()) / 2, itemPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null or empty list refuses the gesture, so the parent receives the events instead.
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so the rows follow the finger; the value is
                // positive when dragging down.
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up moves to later items: for example, a 130px upward drag with 120px
                // rows gives round(1.08) = 1 row forward. The next line clamps the result to the
                // list's first and last index.
                int moved = Math.round(-(event.getY() - downY) / itemHeight);
                int position = Math.max(0, Math.min(dataList.size() - 1, currentPosition + moved));
                dragOffset = 0;
                // Compared before currentPosition is overwritten, so only a real change reaches
                // the listener; a drag too short to round to a row snaps back silently.
                boolean changed = position != currentPosition;
                currentPosition = position;
                invalidate();
                if (changed && listener != null) {
                    listener.onWheelChanged(dataList.get(position), position);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
