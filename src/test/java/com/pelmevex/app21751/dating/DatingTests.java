package com.pelmevex.app21751.dating;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.wangjing.utilslibrary.ClickUtil;

import java.time.Duration;

/** Taps past the app's fast-tap guard. */
final class DatingTests {
    private DatingTests() {
    }

    /** Taps a view guarded against fast taps: the clock moves on first. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickUtil.MIN_INTERVAL + 1));
        view.performClick();
    }
}
