package com.pelmevex.app21751.testing;

import com.wangjing.utilslibrary.ClickUtil;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's two tap gates are static while Robolectric starts each test afresh: ClickUtil keeps the time of the
 * last tap (each test's clock starts again), and ButterKnife closes its click gate until a posted runnable opens
 * it (a test that ends first leaves it closed). Tests that tap reopen both before and after, as this rule does.
 */
public final class TapGates extends ExternalResource {
    @Override
    protected void before() {
        reopen();
    }

    @Override
    protected void after() {
        reopen();
    }

    public static void reopen() {
        try {
            Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
