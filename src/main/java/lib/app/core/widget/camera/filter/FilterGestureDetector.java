package lib.app.core.widget.camera.filter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Sideways swipes on the preview step through the filters: to the left the next, to the right the
 * one before; the listener hears the new place (which may run past either end).
 */
public class FilterGestureDetector {
    private final GestureDetector detector;
    private FilterChangeListener filterChangeListener;
    private int position;

    public interface FilterChangeListener {
        void onFilterChanged(int position);
    }

    public FilterGestureDetector(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                position += e2.getX() < e1.getX() ? 1 : -1;
                if (filterChangeListener != null) {
                    filterChangeListener.onFilterChanged(position);
                }
                return true;
            }
        });
    }

    public void setFilterChangeListener(FilterChangeListener listener) {
        this.filterChangeListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
