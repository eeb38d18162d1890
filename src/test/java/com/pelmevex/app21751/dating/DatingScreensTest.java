/*
 * Robolectric tests for the matchmaker contact page, the privilege pages and the match-success
 * screen in its chat, greet and guest paths. All tests share one TestServer class rule, so a
 * setting changed through server.setting stays in place for later tests unless a test sets it
 * back. Taps on views guarded against fast repeats go through DatingTests.tap, which first moves
 * the main looper's clock past ClickUtil.MIN_INTERVAL.
 */
package com.pelmevex.app21751.dating;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.ChatActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.MatchmakerActivity;
import com.pelmevex.app21751.activity.PairSuccessActivity;
import com.pelmevex.app21751.activity.PrivilegeDescripActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DatingScreensTest {
    @Rule
    public final TapGates tapGates = new TapGates();

    @ClassRule
    public static final TestServer server = new TestServer();
    private ActivityController<?> controller;

    @After
    public void close() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void matchmakerShowsTheWeChatAccountAndCopiesTheQrCodeLink() {
        // The QR code URL goes straight into the settings map, while the WeChat account goes
        // through server.setting together with a check on the value AppConfig reports.
        server.store().settings.put("wx_qrcode_url", server.get().url() + "meet/qrcode.png");
        server.setting("wx_account", "meet_helper", () -> AppConfig.getInstance().getWxAccount().equals("meet_helper"));
        controller = Robolectric.buildActivity(MatchmakerActivity.class).setup();
        MatchmakerActivity activity = (MatchmakerActivity) controller.get();
        assertEquals("微信号：meet_helper", ((TextView) activity.findViewById(R.id.tv_wx_account)).getText().toString());

        // A long press on the QR code opens a dialog; its copy-link item puts the QR URL on the
        // clipboard and dismisses the dialog.
        activity.findViewById(R.id.iv_code_matchmaker).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.get().url() + "meet/qrcode.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(!dialog.isShowing());

        activity.findViewById(R.id.rl_finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privilegePagesAreFourInOrder() {
        controller = Robolectric.buildActivity(PrivilegeDescripActivity.class).setup();
        PrivilegeDescripActivity activity = (PrivilegeDescripActivity) controller.get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Exactly four pages; the last one, index 3, must come to show the text "优先推荐".
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        TestServer.waitFor(() -> Views.shows(pager, "优先推荐"));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens the match-success screen for other; the extras imitate a match payload, and isJoin 1
     * is later passed on to the chat as is_join.
     */
    private PairSuccessActivity pairScreen(Store.User other) {
        Intent intent = new Intent().putExtra("uid", other.uid).putExtra("name", other.username)
                .putExtra("avatar", "").putExtra("isJoin", 1).putExtra("age", "25").putExtra("distance", "3km")
                .putExtra("height", "170cm");
        controller = Robolectric.buildActivity(PairSuccessActivity.class, intent).setup();
        return (PairSuccessActivity) controller.get();
    }

    @Test
    public void matchScreenOpensTheChatWithTheMatchedUser() {
        server.signIn();
        // Greet mode 0 makes the chat button open a chat instead of sending a greeting.
        server.setting("greet_mode", 0, () -> AppConfig.getInstance().getGreetMode() == 0);
        Store.User other = server.newUser();
        PairSuccessActivity activity = pairScreen(other);
        assertEquals("你和 " + other.username + " 互相喜欢了",
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());

        DatingTests.tap(activity.findViewById(R.id.chat));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the uid as a string, the matched user's name as nickname,
        // is_join 1 and the isFromPaiFriend flag.
        assertEquals(String.valueOf(other.uid), chat.getStringExtra("uid"));
        assertEquals(other.username, chat.getStringExtra("nickname"));
        assertEquals(1, chat.getIntExtra("is_join", 0));
        assertTrue(chat.getBooleanExtra("isFromPaiFriend", false));
        // The shared store may hold pair-hi hits from other tests, so this loop only rules out a
        // greeting to this user rather than requiring no hits at all.
        for (Store.Hit hit : server.store().hits("meet/pair-hi")) {
            assertTrue(!hit.params.get("uid").equals(String.valueOf(other.uid)));
        }
    }

    @Test
    public void matchScreenGreetsInGreetMode() {
        Store.User me = server.signIn();
        server.setting("greet_mode", 1, () -> AppConfig.getInstance().getGreetMode() == 1);
        Store.User other = server.newUser();
        PairSuccessActivity activity = pairScreen(other);
        DatingTests.tap(activity.findViewById(R.id.chat));
        // In greet mode the tap sends a greeting instead; the toast comes after the server
        // replies, so the test waits for it, and no activity starts.
        TestServer.waitFor(() -> "打招呼成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The recorded hit carries the signed-in sender as its user and the target uid as a string
        // parameter.
        Store.Hit hit = server.store().hits("meet/pair-hi").get(0);
        assertEquals(me.uid, hit.user.uid);
        assertEquals(String.valueOf(other.uid), hit.params.get("uid"));
        // Sets greet mode back to 0 on the shared server so later tests in the class do not
        // inherit mode 1.
        server.setting("greet_mode", 0, () -> AppConfig.getInstance().getGreetMode() == 0);
    }

    @Test
    public void matchScreenSendsAGuestToSignIn() {
        // Without a signIn call, tapping chat starts LoginActivity, and the close button then
        // finishes the screen.
        PairSuccessActivity activity = pairScreen(server.newUser());
        DatingTests.tap(activity.findViewById(R.id.chat));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
