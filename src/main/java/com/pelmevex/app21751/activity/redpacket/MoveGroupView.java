package com.pelmevex.app21751.activity.redpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Moves the red packet's body over its story: open, the body is pushed down to show the story pictures;
 * closed, it sits in place. Dragging the body moves it between the two, with the progress (0 open, 1
 * closed) told to the listener.
 */
public class MoveGroupView extends FrameLayout {

    public interface ViewStateListener {
        /** A drag ended where it began. */
        void onReset();

        void onProgress(float percent);

        void close();

        void open();
    }

    private View body;
    private int offset;
    private boolean open;
    private float progress = 1f;
    private float downY;
    private float downProgress;
    private ViewStateListener listener;

    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param mode   2: a story to show, the view starts open; 0 or 1: no story, it stays closed
     * @param offset how far the body sits from its place when closed, in pixels (negative: up)
     */
    public void attach(View body, int mode, int offset) {
        this.body = body;
        this.offset = offset;
        open = mode == 2;
        setProgress(open ? 0f : 1f);
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        moveTo(0f);
    }

    public void close() {
        moveTo(1f);
    }

    private float distance() {
        return getResources().getDisplayMetrics().widthPixels * 0.5f;
    }

    private void setProgress(float value) {
        progress = Math.max(0f, Math.min(1f, value));
        if (body != null) {
            body.setTranslationY(offset + (1f - progress) * distance());
        }
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    private void moveTo(float target) {
        setProgress(target);
        boolean nowOpen = target == 0f;
        if (nowOpen != open) {
            open = nowOpen;
            if (listener != null) {
                if (open) {
                    listener.open();
                } else {
                    listener.close();
                }
            }
        } else if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downProgress = progress;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downProgress = progress;
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(downProgress - (ev.getY() - downY) / distance());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(progress < 0.5f ? 0f : 1f);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
