/*
 * Robolectric test that opens the module-feed activity against a stub HTTP server. It waits until
 * the activity's adapter holds more than ten module adapters, then checks that the first recorded
 * module/data request asked for page 1 and that the recycler view shows rows of two given module
 * types.
 */
package com.pelmevex.app21751.infoflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app21751.activity.VLayoutDisplayActivity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class VLayoutDisplayActivityTest {

    @ClassRule
    public static final TestServer server = new TestServer();

    @Test
    public void showsTheFirstPageOfTheModuleFeed() {
        ActivityController<VLayoutDisplayActivity> controller = Robolectric.buildActivity(VLayoutDisplayActivity.class).setup();
        VLayoutDisplayActivity activity = controller.get();
        // Loading runs off the test thread, so the size is polled until it passes instead of being
        // asserted straight after setup.
        TestServer.waitFor(() -> activity.adapter.getModuleAdapters().size() > 10);
        Store.Hit hit = server.store().hits("module/data").get(0);
        assertEquals("1", hit.params.get("page"));
        List<Integer> shown = Modules.shownTypes(activity.recyclerView);
        assertTrue(shown.contains(2101));
        assertTrue(shown.contains(1034));
        controller.pause().stop().destroy();
    }
}
