/*
 * Checks that base settings load once at start and reach a listener as a success flag. It also
 * checks that a failed refresh keeps the old values, while a later successful one takes the
 * server's new ones.
 */
package com.pelmevex.app21751.network;

import static org.junit.Assert.assertEquals;

import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.app.core.util.SettingManager;
import lib.base.core.listener.BaseSettingListener;

@RunWith(RobolectricTestRunner.class)
public class BaseSettingsTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Test
    public void baseSettingsLoadAtStartAndReachTheirListeners() {
        List<Boolean> heard = new ArrayList<>();
        BaseSettingListener listener = heard::add;
        SettingManager settings = SettingManager.getInstance();
        settings.addListener(listener);
        // The start-up load must deliver true to a listener added after the manager was obtained,
        // and waitFor polls until it arrives.
        TestServer.waitFor(() -> !heard.isEmpty());
        assertEquals(Arrays.asList(true), heard);
        assertEquals(1, server.store().hits("site/base-setting").size());
        assertEquals("金币", settings.getGoldName());

        String host = HostManager.HOST;
        // Pointing the host at port 1 on the loopback address makes the refresh fail, which the
        // listener then hears as false.
        HostManager.setHost("http://127.0.0.1:1/");
        server.store().settings.put("gold_name", "积分");
        settings.refresh();
        TestServer.waitFor(() -> heard.size() == 2);
        assertEquals(false, heard.get(1));
        assertEquals("金币", settings.getGoldName());

        // Restoring the saved host lets the next refresh reach the stub server again and pick up
        // the changed gold_name value.
        HostManager.setHost(host);
        settings.refresh();
        TestServer.waitFor(() -> heard.size() == 3);
        assertEquals(true, heard.get(2));
        assertEquals("积分", settings.getGoldName());
        // The admin name in the loaded settings matches the store user at index 1.
        assertEquals(server.store().users.get(1).username, settings.getBaseSettingData().getAdmin_username());
    }
}
