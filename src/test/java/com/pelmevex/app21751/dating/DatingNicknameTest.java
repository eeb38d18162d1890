/*
 * Covers the dating nickname flow. DatingHiUtil.checkNameChange asks the server's "meet/name-info"
 * and shows a rename prompt. Its confirm button opens EditDatingNameActivity with the current name
 * and six suggestions. That screen checks the length as the user types, copies the name to the
 * clipboard, asks whether to save when back is pressed, and sends the new name to
 * "meet/update-nickname". The test collects UserInfoEvent posts from the app bus, and every
 * activity it opens is recorded so the after-method can tear each one down.
 */
package com.pelmevex.app21751.dating;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.EditDatingNameActivity;
import com.pelmevex.app21751.activity.PrivilegeDescripActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.util.DatingHiUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.UserInfoEvent;
import prefs.SharedPrefs;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DatingNicknameTest {
    @Rule
    public final TapGates tapGates = new TapGates();

    @ClassRule
    public static final TestServer server = new TestServer();
    /**
     * Every activity a test opens is added here, so close can destroy all of them even when a test
     * fails partway.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    public final List<UserInfoEvent> events = new ArrayList<>();

    public void onEvent(UserInfoEvent event) {
        events.add(event);
    }

    @Before
    public void listen() throws Exception {
        MyApplication.getBus().register(this);
    }

    @After
    public void close() throws Exception {
        MyApplication.getBus().unregister(this);
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Opens the nickname screen with the given intent and registers it for teardown.
     */
    private EditDatingNameActivity open(Intent intent) {
        ActivityController<EditDatingNameActivity> controller = Robolectric.buildActivity(EditDatingNameActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void renamePromptOpensTheNicknameScreenWhereASuggestionIsSaved() {
        Store.User me = server.signIn();
        // A running host activity is needed for the prompt to start the next screen. The wait then
        // holds until the app config reports meet type 1 before checking.
        ActivityController<PrivilegeDescripActivity> host = Robolectric.buildActivity(PrivilegeDescripActivity.class).setup();
        controllers.add(host);
        TestServer.waitFor(() -> config.AppConfig.getInstance().getMeetType() == 1);
        DatingHiUtil.INSTANCE.checkNameChange();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        Custom2btnDialog prompt = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("去修改", prompt.getConfirmButton().getText().toString());
        prompt.getConfirmButton().performClick();
        // The flag is read with a default of true, so false proves that confirming the prompt
        // wrote it.
        assertFalse(SharedPrefs.getInstance().getBoolean("needChangeMeetName", true));
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(me.username, next.getStringExtra("name"));
        List<String> suggestions = next.getStringArrayListExtra("list");
        // The intent carries the user's current name and the six suggestions from the server.
        assertEquals(6, suggestions.size());

        EditDatingNameActivity activity = open(next);
        EditText name = activity.findViewById(R.id.et_name);
        assertEquals(me.username, name.getText().toString());
        RecyclerView chips = activity.findViewById(R.id.rv_name);
        // Suggestion chips are bound after the screen opens. Clicking the chip at index 1 copies
        // that suggestion into the name field.
        TestServer.waitFor(() -> chips.getChildCount() == 6);
        chips.getChildAt(1).performClick();
        assertEquals(suggestions.get(1), name.getText().toString());
        DatingTests.tap(activity.findViewById(R.id.tv_save));
        // Saving finishes the screen only after the server has accepted the name. A UserInfoEvent
        // of type 23 then carries the new nickname.
        TestServer.waitFor(activity::isFinishing);
        assertEquals(suggestions.get(1), server.store().<Integer, String>map("meet_nicknames").get(me.uid));
        assertEquals(23, events.get(0).getType());
        assertEquals(suggestions.get(1), events.get(0).getBasicInfo().getNickname());

        // After the prompt has been confirmed, a second checkNameChange sends no further name-info
        // request; the hit count stays the same.
        int asked = server.store().hits("meet/name-info").size();
        DatingHiUtil.INSTANCE.checkNameChange();
        assertEquals(asked, server.store().hits("meet/name-info").size());
    }

    @Test
    public void nicknameMustHaveTwoToTwelveCharacters() {
        server.signIn();
        EditDatingNameActivity activity = open(new Intent().putExtra("name", "旧名字"));
        EditText name = activity.findViewById(R.id.et_name);
        TextView save = activity.findViewById(R.id.tv_save);
        // Validation runs on each text change. One character triggers the too-short toast, and the
        // 13-character name triggers the too-long toast; both disable save.
        name.setText("a");
        assertEquals("昵称不能少于2个字", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isEnabled());
        name.setText("一二三四五六七八九十一二三");
        assertEquals("昵称不能超过12个字", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isEnabled());
        name.setText("");
        assertFalse(save.isEnabled());
        // With no valid new name, back finishes at once without asking to save.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksToSaveAValidNameAndCancelLeaves() {
        server.signIn();
        EditDatingNameActivity activity = open(new Intent().putExtra("name", "旧名字"));
        ((EditText) activity.findViewById(R.id.et_name)).setText("新的名字");
        // A four-character name is within 2 to 12, so save is enabled.
        assertTrue(activity.findViewById(R.id.tv_save).isEnabled());
        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("新的名字", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With a valid changed name, back shows the save question instead of finishing. Cancel
        // then leaves without any update request.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否保存修改后的交友昵称？", dialog.getContentView().getText().toString());
        dialog.getCancelButton().performClick();
        assertTrue(activity.isFinishing());
        assertTrue(server.store().hits("meet/update-nickname").isEmpty());
    }

    @Test
    public void aNicknameTakenByAnotherUserIsRefusedAndTheScreenStays() {
        Store.User other = server.newUser();
        // The nickname is stored under another user before signing in, so the server reports it as
        // taken.
        server.store().<Integer, String>map("meet_nicknames").put(other.uid, "星河入梦");
        server.signIn();
        EditDatingNameActivity activity = open(new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("星河入梦"))));
        ((EditText) activity.findViewById(R.id.et_name)).setText("星河入梦");
        activity.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        TestServer.waitFor(() -> !server.store().hits("meet/update-nickname").isEmpty());
        long answered = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > answered);
        assertFalse(activity.isFinishing());
        assertTrue(events.isEmpty());
    }
}
