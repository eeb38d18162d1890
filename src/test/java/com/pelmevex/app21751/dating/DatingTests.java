package com.pelmevex.app21751.dating;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.pelmevex.app21751.testing.TestServer;
import com.wangjing.utilslibrary.ClickUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import lib.app.core.util.SettingManager;

/** Taps past the app's fast-tap guard and base settings the server changed. */
final class DatingTests {
    private DatingTests() {
    }


    /** Taps a view guarded against fast taps: the clock moves on first. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickUtil.MIN_INTERVAL + 1));
        view.performClick();
    }

    /** Puts a base setting on the server and fetches the settings again until the app has it. */
    static void setting(TestServer server, String key, Object value, BooleanSupplier seen) {
        server.store().settings.put(key, value);
        SettingManager.getInstance().refresh();
        TestServer.waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null && seen.getAsBoolean());
    }
}
