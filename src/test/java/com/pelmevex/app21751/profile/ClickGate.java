package com.pelmevex.app21751.profile;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife takes one bound click per main-loop turn: a click closes its gate until a posted runnable
 * opens it again. A test that ends before that runnable runs leaves the gate closed for the next test.
 */
final class ClickGate {
    private ClickGate() {
    }

    static void open() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
