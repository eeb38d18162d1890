package listener;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a second tap within {@link #MIN_INTERVAL} ms of the last one it passed on. */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final long MIN_INTERVAL = 1000;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onNoDoubleClick(v);
    }

    public abstract void onNoDoubleClick(View v);
}
