package com.pelmevex.app21751.wallet;

import com.wangjing.utilslibrary.ClickUtil;

import java.lang.reflect.Field;

/**
 * The double-tap guard (ClickUtil) keeps the time of the last tap in a static field, while Robolectric starts
 * each test's clock again: a test that taps guarded views forgets the earlier tests' last tap first, and its
 * own when it ends.
 */
final class TapGuard {
    private TapGuard() {
    }

    static void reset() {
        try {
            Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
