package com.pelmevex.app21751;

import static org.junit.Assert.assertNotNull;

import com.pelmevex.app21751.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    @Test
    public void starts() {
        assertNotNull(Robolectric.buildActivity(MainTabActivity.class).setup().get());
    }
}
