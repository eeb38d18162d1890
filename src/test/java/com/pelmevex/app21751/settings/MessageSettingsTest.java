/*
 * Tests the notification, chat and reward settings screens. Notification toggles are expected to
 * update PushSettingUtils and the chat SDK model together, and a freshly built screen must start
 * from the stored values so that a click changes only its own switch. Chat settings load their
 * switch rows from the stub server and send each change back. The reward prompt is saved at the
 * server and mirrored in MyApplication, and blank input falls back to a default title.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Setting.SettingEMChatActivity;
import com.pelmevex.app21751.activity.Setting.SettingNotificationActivity;
import com.pelmevex.app21751.activity.Setting.SettingRewardActivity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.framework.core.EaseHXSDKHelper;
import lib.framework.core.util.PushSettingUtils;
import stubserver.SettingsRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingsTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Test
    public void notificationVibrationAndSoundAreTurnedOffForPushAndChat() {
        SettingNotificationActivity activity = Robolectric.buildActivity(SettingNotificationActivity.class).setup().get();
        // Turning "sock" off must reach both push and chat settings while leaving sound on.
        activity.findViewById(R.id.setting_umeng_push_sock_togglebutton).performClick();
        assertFalse(PushSettingUtils.isSockEnabled());
        assertFalse(EaseHXSDKHelper.getInstance().getModel().isMsgSockEnabled());
        assertTrue(PushSettingUtils.isSoundEnabled());

        activity.findViewById(R.id.setting_umeng_sound_togglebutton).performClick();
        assertFalse(PushSettingUtils.isSoundEnabled());
        assertFalse(EaseHXSDKHelper.getInstance().getModel().isMsgSoundEnabled());

        // A new screen must read the stored state: toggling sound there turns it back on, and
        // "sock" stays off.
        SettingNotificationActivity again = Robolectric.buildActivity(SettingNotificationActivity.class).setup().get();
        again.findViewById(R.id.setting_umeng_sound_togglebutton).performClick();
        assertTrue(PushSettingUtils.isSoundEnabled());
        assertFalse(PushSettingUtils.isSockEnabled());
    }

    @Test
    public void chatSettingsShowTheServersSwitchesAndSaveThem() {
        Store.User me = server.signIn();
        SettingEMChatActivity activity = Robolectric.buildActivity(SettingEMChatActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_emchat);
        // Waits for the two rows loaded from the server, then lays the list out by hand so its
        // children exist.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first row's title comes from the server's chat settings.
        assertEquals("允许陌生人给我发私信", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The count already includes the load request, so one more hit marks the save sent by the
        // toggle.
        int loads = server.store().hits("user/chat-setting").size();
        list.getChildAt(0).findViewById(R.id.toggle).performClick();
        TestServer.waitFor(() -> server.store().hits("user/chat-setting").size() == loads + 1);
        // After the click, the server's account holds 0 for allow_stranger_message.
        assertEquals(0, (int) SettingsRoutes.account(server.store(), me.uid).chat.get("allow_stranger_message"));

        // The speaker toggle is checked only in the chat SDK model.
        activity.findViewById(R.id.setting_easemob_msg_speaker_togglebutton).performClick();
        assertFalse(EaseHXSDKHelper.getInstance().getModel().isSpeakerEnabled());
    }

    @Test
    public void rewardPromptIsSavedAtTheServerThenKept() {
        Store.User me = server.signIn();
        SettingRewardActivity activity = Robolectric.buildActivity(SettingRewardActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.reward_content)).setText("写得好就打赏吧");
        activity.findViewById(R.id.btn_save).performClick();
        TestServer.waitFor(activity::isFinishing);
        // The save is expected both at the server and in MyApplication before the screen finishes.
        assertEquals("写得好就打赏吧", SettingsRoutes.account(server.store(), me.uid).rewardText);
        assertEquals("写得好就打赏吧", MyApplication.getRewardTxt());

        SettingRewardActivity blank = Robolectric.buildActivity(SettingRewardActivity.class).setup().get();
        // Reopening the screen prefills the saved prompt.
        assertEquals("写得好就打赏吧", ((EditText) blank.findViewById(R.id.reward_content)).getText().toString());
        ((EditText) blank.findViewById(R.id.reward_content)).setText("   ");
        blank.findViewById(R.id.btn_save).performClick();
        TestServer.waitFor(blank::isFinishing);
        assertEquals(blank.getString(R.string.default_reward_setting_title), MyApplication.getRewardTxt());
    }
}
