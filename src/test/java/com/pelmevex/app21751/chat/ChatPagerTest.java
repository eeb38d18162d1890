/*
 * Checks a two-page chat pager hosted in a bare activity. The contacts page lists the user's
 * mutual follows from the test server and reloads on refreshPage(0). The history page lists the IM
 * client's conversations and shows a newly added one after refreshPage(1). Friendship is written
 * straight into the server's "follows" map in both directions before the pages load, and the host
 * activity is torn down after the test.
 */
package com.pelmevex.app21751.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.fragment.chat.adapter.ChatPagerAdapter;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatPagerTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    private ActivityController<FragmentActivity> host;

    @After
    public void closeHost() {
        host.pause().stop().destroy();
    }

    /**
     * Each user follows the other. computeIfAbsent creates a user's set on the first follow, and
     * the LinkedHashSet ignores a repeated one.
     */
    private void befriend(Store.User a, Store.User b) {
        Map<Integer, Set<Integer>> follows = server.store().map("follows");
        follows.computeIfAbsent(a.uid, k -> new LinkedHashSet<>()).add(b.uid);
        follows.computeIfAbsent(b.uid, k -> new LinkedHashSet<>()).add(a.uid);
    }

    private static ListView list(Fragment page) {
        return page.getView().findViewById(R.id.listview);
    }

    @Test
    public void eachPageReloadsWhenAsked() {
        Store.User me = server.signIn();
        Store.User first = server.newUser();
        befriend(me, first);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ViewPager pager = new ViewPager(host.get());
        pager.setId(View.generateViewId());
        host.get().setContentView(pager);
        ChatPagerAdapter adapter = new ChatPagerAdapter(host.get().getSupportFragmentManager(), new String[]{"联系人", "聊天"});
        pager.setAdapter(adapter);
        // The contacts fragment and its view only exist some time after the adapter is set, so the
        // wait checks both before counting rows.
        TestServer.waitFor(() -> adapter.contactsFragment != null && adapter.contactsFragment.getView() != null
                && list(adapter.contactsFragment).getCount() == 1);
        assertEquals(first.username, list(adapter.contactsFragment).getAdapter().getItem(0));
        assertTrue(adapter.isContactsActive());

        Store.User second = server.newUser();
        befriend(me, second);
        adapter.refreshPage(0);
        TestServer.waitFor(() -> list(adapter.contactsFragment).getCount() == 2);

        pager.setCurrentItem(1);
        TestServer.waitFor(() -> !adapter.isContactsActive());
        // The expected row count is read from the IM client itself instead of being fixed, so
        // conversations it already holds do not break the check.
        int conversations = EMClient.getInstance().chatManager().getAllConversations().size();
        assertEquals(conversations, list(adapter.allHistoryFragment).getCount());

        String peer = "peer" + second.uid;
        EMClient.getInstance().chatManager().getConversation(peer, EMConversation.EMConversationType.Chat, true)
                .appendMessage(new EMMessage(peer, "在吗"));
        // No wait follows this refresh: the history list must be rebuilt at once. The new
        // conversation becomes the last row, labelled with its peer and an unread count of 1.
        adapter.refreshPage(1);
        ListView history = list(adapter.allHistoryFragment);
        assertEquals(conversations + 1, history.getCount());
        assertEquals(peer + "（1条未读）", history.getAdapter().getItem(conversations));
        assertFalse(adapter.isContactsActive());
    }
}
