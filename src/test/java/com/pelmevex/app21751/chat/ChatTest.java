/*
 * Walks the chat flow from a user's home page. Tapping the chat operation starts ChatActivity with
 * an intent. Sent messages stay in the conversation and show again when the screen is reopened
 * with the same intent. Blank input is refused with a toast. A uid of "0" opens a screen that
 * finds no user, lists nothing and creates no conversation.
 */
package com.pelmevex.app21751.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.ChatActivity;
import com.pelmevex.app21751.activity.My.PersonHomeActivity;
import com.pelmevex.app21751.testing.TapGates;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @ClassRule
    public static final TestServer server = new TestServer();
    @Rule
    public final TapGates gates = new TapGates();

    /**
     * The text goes through the screen's own input field and send button, so its checks, such as
     * the blank-input check, apply as they would for a user.
     */
    private static void send(ChatActivity chat, String text) {
        chat.contentText.setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void chatFromAUserHomeKeepsItsMessagesAndRefusesEmptyOnesAndMissingUsers() {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra(PersonHomeActivity.USER_ID, String.valueOf(other.uid))).setup().get();
        TestServer.waitFor(() -> !home.loadingView.isShowing());
        home.findViewById(R.id.tv_chat_operation).performClick();
        // Runs the main looper's pending tasks so the activity start caused by the click is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The IM stand-in lives as long as the test run, whose servers may give the same uid again.
        int earlier = chat.adapter.getCount();
        send(chat, "你好");
        send(chat, "周末一起爬山吗");
        send(chat, "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Only the two non-blank messages add rows; the whitespace-only one is refused.
        assertEquals(earlier + 2, chat.adapter.getCount());

        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals(other.username, ((TextView) again.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(earlier + 2, again.adapter.getCount());
        assertEquals(me.username + "：你好", again.adapter.getItem(earlier));
        assertEquals(me.username + "：周末一起爬山吗", again.adapter.getItem(earlier + 1));

        // Copies the working intent and overrides only its "uid" extra with "0", so nothing else
        // differs from the valid case.
        ChatActivity nobody = Robolectric.buildActivity(ChatActivity.class, new Intent(intent).putExtra("uid", "0")).setup().get();
        assertEquals("找不到聊天的用户", ShadowToast.getTextOfLatestToast());
        send(nobody, "在吗");
        assertEquals(0, nobody.adapter.getCount());
        // The two-argument lookup must come back null, showing that the refused send left no
        // conversation under id "0".
        assertNull(EMClient.getInstance().chatManager().getConversation("0", EMConversation.EMConversationType.Chat));
    }
}
