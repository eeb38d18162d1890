/*
 * Exercises the group settings screen and the screens it opens, against the test server's group
 * routes and the IM client. Each test builds a group in the server store with ChatRoutes.addGroup,
 * mirrors it into the IM client with onIm, and opens GroupDetailActivity by the group's eid,
 * waiting for its group data before acting. A tap that opens another screen is followed by reading
 * the started intent and launching that activity through start. start records every controller so
 * closeScreens can tear all of them down.
 */
package com.pelmevex.app21751.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.GroupAnnouncementActivity;
import com.pelmevex.app21751.activity.Chat.GroupAnnouncementEditActivity;
import com.pelmevex.app21751.activity.Chat.GroupDetailActivity;
import com.pelmevex.app21751.activity.Chat.GroupEditInfoActivity;
import com.pelmevex.app21751.activity.Chat.GroupMemberDeleteActivity;
import com.pelmevex.app21751.activity.Chat.GroupMembersActivity;
import com.pelmevex.app21751.activity.Chat.GroupQrCodeActivity;
import com.pelmevex.app21751.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;
import com.pelmevex.app21751.wedgit.ToggleButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import prefs.SharedPrefs;
import stubserver.ChatRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    static Intent intentFor(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    /**
     * Creates the screen through its full start-up lifecycle and records its controller for
     * teardown.
     */
    private <A extends android.app.Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private GroupDetailActivity open(ChatRoutes.Group group) {
        GroupDetailActivity screen = start(GroupDetailActivity.class, intentFor(GroupDetailActivity.class, "eid", group.eid));
        // The screen loads its group data from the server in the background, so views that depend
        // on groupData may only be read after this wait.
        TestServer.waitFor(() -> screen.groupData != null);
        return screen;
    }

    /** The app's server makes each group on the IM service too. */
    static ChatRoutes.Group onIm(ChatRoutes.Group group) {
        // Member uids are turned into strings for the IM client. The group is registered there
        // under its eid, the same id the settings screen and the conversations use.
        List<String> members = new ArrayList<>();
        for (int uid : group.members) {
            members.add(String.valueOf(uid));
        }
        EMClient.getInstance().groupManager().createGroup(group.eid, group.name, members);
        return group;
    }

    /**
     * Clicks confirm on the latest shown two-button dialog. It must follow the tap that opens the
     * dialog, or it acts on an older dialog or fails the cast.
     */
    static void confirmDialog() {
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
    }

    /**
     * Makes a group owned by owner with extraMembers freshly created users. The group then has
     * extraMembers plus one members: for example, group(me, 2) gives the three members asserted in
     * ownerSeesTheGroupAndClearsItsHistory.
     */
    private ChatRoutes.Group group(Store.User owner, int extraMembers) {
        Store.User[] members = new Store.User[extraMembers];
        for (int i = 0; i < extraMembers; i++) {
            members[i] = server.newUser();
        }
        return onIm(ChatRoutes.addGroup(server.store(), "周末骑行群", owner, members));
    }

    /**
     * Reads the widget's private toggleOn field by reflection to learn whether it shows as on.
     */
    private static boolean isOn(ToggleButton toggle) {
        return ReflectionHelpers.getField(toggle, "toggleOn");
    }

    @Test
    public void ownerSeesTheGroupAndClearsItsHistory() {
        ChatRoutes.Group group = group(server.signIn(), 2);
        group.notice = "周六早上八点集合";
        group.desc = "一起骑车";
        // The trailing true asks for the conversation to be created when absent, so both messages
        // exist before the screen opens.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(group.eid, EMConversation.EMConversationType.GroupChat, true);
        conversation.appendMessage(new EMMessage("u1", "早"));
        conversation.appendMessage(new EMMessage("u2", "早上好"));

        GroupDetailActivity screen = open(group);
        assertEquals("周末骑行群", screen.groupNameText.getText().toString());
        assertEquals("周六早上八点集合", screen.noticeText.getText().toString());
        assertEquals("一起骑车", screen.descriptionText.getText().toString());
        assertEquals("解散群聊", screen.exitGroupButton.getText().toString());
        assertEquals(View.VISIBLE, screen.canSearchLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.editButton.getVisibility());
        assertEquals(View.GONE, screen.memberMoreLayout.getVisibility());
        assertEquals("3 members and the removal tile", 4, screen.memberAdapter.getItemCount());

        // Clearing the history asks for confirmation first; the message count reaches zero only
        // after the dialog's confirm button is clicked.
        screen.clearConversionText.performClick();
        confirmDialog();
        assertEquals(0, conversation.getAllMsgCount());
    }

    @Test
    public void memberMayOnlyQuit() {
        Store.User owner = server.newUser();
        Store.User me = server.signIn();
        // Here someone else owns the group and the signed-in user is a plain member, so the screen
        // offers only quitting.
        ChatRoutes.Group group = onIm(ChatRoutes.addGroup(server.store(), "读书会", owner, me));
        group.notice = "今晚八点线上讨论";
        EMClient.getInstance().chatManager().getConversation(group.eid, EMConversation.EMConversationType.GroupChat, true)
                .appendMessage(new EMMessage("u1", "今晚读第三章"));

        GroupDetailActivity screen = open(group);
        assertEquals("删除并退出", screen.exitGroupButton.getText().toString());
        assertEquals(View.GONE, screen.canSearchLayout.getVisibility());
        assertEquals(View.GONE, screen.editButton.getVisibility());
        // The empty-announcement entry is disabled for a plain member.
        assertFalse(screen.announcementEmptyLayout.isEnabled());
        assertEquals("2 members, no removal tile", 2, screen.memberAdapter.getItemCount());
        screen.noticeLayout.performClick();
        // The reader is launched from the intent the notice tap started; a member sees the text
        // but no edit button.
        GroupAnnouncementActivity reader = start(GroupAnnouncementActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("今晚八点线上讨论", ((TextView) reader.findViewById(R.id.tv_announcement)).getText().toString());
        assertEquals(View.GONE, reader.findViewById(R.id.btn_edit).getVisibility());

        screen.exitGroupButton.performClick();
        confirmDialog();
        // Quitting finishes the settings screen after the server call. The test then checks that
        // the server's member list no longer has the user and that the local group conversation
        // was emptied.
        TestServer.waitFor(screen::isFinishing);
        assertFalse(group.members.contains(me.uid));
        assertEquals(0, EMClient.getInstance().chatManager()
                .getConversation(group.eid, EMConversation.EMConversationType.GroupChat).getAllMsgCount());
    }

    @Test
    public void ownerDissolvesButAnAdminIsRefused() {
        Store.User owner = server.newUser();
        Store.User admin = server.signIn();
        ChatRoutes.Group group = onIm(ChatRoutes.addGroup(server.store(), "跑步群", owner, admin));
        // The signed-in user is made an admin, not the owner. The screen still offers dissolving,
        // but the server refuses it.
        group.admins.add(admin.uid);

        GroupDetailActivity screen = open(group);
        assertEquals("解散群聊", screen.exitGroupButton.getText().toString());
        screen.exitGroupButton.performClick();
        confirmDialog();
        // The wait needs both a request recorded under "group/remove" and the progress dialog
        // closed. Only then has the refusal been fully handled, and the screen can be checked to
        // stay open with the group still stored.
        TestServer.waitFor(() -> !server.store().hits("group/remove").isEmpty() && !screen.progressDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(ChatRoutes.groups(server.store()).contains(group));

        // Signing in again returns the session user used as this group's owner, so dissolving it
        // succeeds and finishes the screen.
        ChatRoutes.Group own = group(server.signIn(), 1);
        group(server.newUser(), 1);
        GroupDetailActivity ownerScreen = open(own);
        ownerScreen.exitGroupButton.performClick();
        confirmDialog();
        TestServer.waitFor(ownerScreen::isFinishing);
        assertFalse(ChatRoutes.groups(server.store()).contains(own));

        // A group made after the dissolved one takes an id of its own: its settings act on it.
        ChatRoutes.Group fresh = group(server.signIn(), 1);
        open(fresh).canSearchToggle.performClick();
        TestServer.waitFor(() -> fresh.canSearch == 0);
    }

    @Test
    public void muteIsRememberedForTheGroup() {
        ChatRoutes.Group group = group(server.signIn(), 1);
        GroupDetailActivity screen = open(group);
        // A newly made group starts unmuted.
        assertFalse(isOn(screen.msgBlockedToggle));

        screen.msgBlockedToggle.performClick();
        // Muting must reach both the IM client's no-push group list and the app's shared
        // preferences. A second screen opened afterwards shows the toggle on, read back from that
        // saved state.
        TestServer.waitFor(() -> EMClient.getInstance().pushManager().getNoPushGroups().contains(group.eid)
                && SharedPrefs.getInstance().isNoPushGroup(group.eid));
        GroupDetailActivity again = open(group);
        assertTrue(isOn(again.msgBlockedToggle));

        again.msgBlockedToggle.performClick();
        // Unmuting must remove the group from both places again.
        TestServer.waitFor(() -> !EMClient.getInstance().pushManager().getNoPushGroups().contains(group.eid)
                && !SharedPrefs.getInstance().isNoPushGroup(group.eid));
    }

    @Test
    public void searchableSwitchIsSavedAndTurnsBackWhenRefused() {
        ChatRoutes.Group group = group(server.signIn(), 1);
        GroupDetailActivity screen = open(group);
        // Search visibility starts on. The first tap saves 0 on the server and leaves the toggle
        // off.
        assertTrue(isOn(screen.canSearchToggle));

        screen.canSearchToggle.performClick();
        TestServer.waitFor(() -> group.canSearch == 0);
        assertFalse(isOn(screen.canSearchToggle));

        // Removing the group from the server store makes the next save fail. The test waits for
        // that request to be counted, then expects the toggle to end up off, back where it was
        // before the refused tap.
        ChatRoutes.groups(server.store()).remove(group);
        // The count of earlier requests is taken first, so the wait can spot exactly one new
        // request.
        int asked = server.store().hits("group/set-can-search").size();
        screen.canSearchToggle.performClick();
        TestServer.waitFor(() -> server.store().hits("group/set-can-search").size() == asked + 1);
        TestServer.waitFor(() -> !isOn(screen.canSearchToggle));
    }

    @Test
    public void adminWritesTheAnnouncement() {
        ChatRoutes.Group group = group(server.signIn(), 1);
        GroupDetailActivity screen = open(group);
        // With no notice set, the owner sees the empty-announcement entry, which opens the editor.
        assertEquals(View.VISIBLE, screen.announcementEmptyLayout.getVisibility());

        screen.announcementEmptyLayout.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupAnnouncementEditActivity.class.getName(), next.getComponent().getClassName());
        GroupAnnouncementEditActivity editor = start(GroupAnnouncementEditActivity.class, next);
        ((EditText) editor.findViewById(R.id.et_announcement)).setText("群里禁止发广告");
        editor.findViewById(R.id.btn_save).performClick();
        // Saving finishes the editor. The new notice is then on the server's group and already
        // shown on the settings screen that stayed open, whose notice row becomes visible.
        TestServer.waitFor(editor::isFinishing);

        assertEquals("群里禁止发广告", group.notice);
        assertEquals("群里禁止发广告", screen.noticeText.getText().toString());
        assertEquals(View.VISIBLE, screen.noticeLayout.getVisibility());

        screen.noticeLayout.performClick();
        GroupAnnouncementActivity reader = start(GroupAnnouncementActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("群里禁止发广告", ((TextView) reader.findViewById(R.id.tv_announcement)).getText().toString());
        // Unlike a plain member, the owner gets the edit button in the reader.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.btn_edit).getVisibility());
    }

    @Test
    public void editedInfoWaitsForReview() {
        ChatRoutes.Group group = group(server.signIn(), 1);
        GroupDetailActivity screen = open(group);
        assertEquals("编辑", screen.editButton.getText().toString());

        // The edit screen receives the group's current name in its "groupName" extra.
        screen.editButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("周末骑行群", next.getStringExtra("groupName"));
        GroupEditInfoActivity editor = start(GroupEditInfoActivity.class, next);
        ((EditText) editor.findViewById(R.id.et_group_name)).setText("周末骑行二群");
        editor.findViewById(R.id.btn_save).performClick();
        TestServer.waitFor(editor::isFinishing);

        // The server keeps the new name as a pending edit without applying it. The settings screen
        // labels the edit button as under review and disables it. A freshly opened screen still
        // shows the old name with the same label.
        assertEquals("周末骑行二群", group.pendingEdit[0]);
        assertEquals("审核中", screen.editButton.getText().toString());
        assertFalse(screen.editButton.isEnabled());
        GroupDetailActivity again = open(group);
        assertEquals("周末骑行群", again.groupNameText.getText().toString());
        assertEquals("审核中", again.editButton.getText().toString());
    }

    @Test
    public void avatarMoreMembersQrCodeAndReport() throws Exception {
        // Ten extra members make eleven. With eleven, the more-members row is visible, and the
        // members screen it opens receives 11 as groupNum.
        ChatRoutes.Group group = group(server.signIn(), 10);
        GroupDetailActivity screen = open(group);
        assertEquals(View.VISIBLE, screen.memberMoreLayout.getVisibility());

        screen.memberMoreLayout.performClick();
        Intent members = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupMembersActivity.class.getName(), members.getComponent().getClassName());
        assertEquals(11, members.getIntExtra("groupNum", 0));

        screen.groupQrLayout.performClick();
        Intent qr = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("周末骑行群", ((TextView) start(GroupQrCodeActivity.class, qr).findViewById(R.id.tv_group_name)).getText().toString());
        // The QR image at the intent's address is downloaded and decoded, and it must hold QR_LINK
        // followed by the group's gid.
        assertEquals(ChatRoutes.QR_LINK + group.gid, decodeQr(qr.getStringExtra("qrcode_url")));

        screen.avatarView.performClick();
        Intent photo = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), photo.getComponent().getClassName());
        // The avatar opens the photo viewer on a single picture, shown as position 1/1.
        assertEquals("1/1", ((TextView) start(PhotoSeeAndSaveActivity.class, photo).findViewById(R.id.tv_position)).getText().toString());

        screen.reportLayout.performClick();
        confirmDialog();
        // Reporting asks for confirmation; afterwards the server stores an entry in
        // "group_reports".
        TestServer.waitFor(() -> !server.store().list("group_reports").isEmpty());
    }

    /**
     * Reads the image from the URL with ImageIO and copies its pixels as packed RGB ints, row by
     * row. It then decodes them with the zxing QR reader through a hybrid binarizer, which throws
     * when no QR code is found.
     */
    private static String decodeQr(String url) throws Exception {
        BufferedImage image = ImageIO.read(new URL(url));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    @Test
    public void moreMembersListsEveryPageAndLosesTheRemovedOne() {
        // Eleven extra members make twelve. The title reads 12 of 200, and the list ends with 13
        // rows: twelve members, then at position 12 the tile that opens the removal picker.
        ChatRoutes.Group group = group(server.signIn(), 11);
        GroupDetailActivity screen = open(group);
        screen.memberMoreLayout.performClick();
        GroupMembersActivity members = start(GroupMembersActivity.class, shadowOf(screen).getNextStartedActivity());
        TextView title = members.findViewById(R.id.tv_title);
        assertEquals("群成员(12/200)", title.getText().toString());
        // After the first rows arrive, a layout pass lets the list go on to its remaining rows.
        // The test waits for all 13, then lays the list out again so row views exist to read.
        TestServer.waitFor(() -> members.adapter.getItemCount() > 0);
        Views.layout(members.recyclerView, 1920);
        TestServer.waitFor(() -> members.adapter.getItemCount() == 13);
        Views.layout(members.recyclerView, 1920);
        // Row 11 is the twelfth member, whose shown name must match the stored user at
        // group.members index 11.
        assertEquals(server.store().users.get(group.members.get(11)).username, Views.rowText(members.recyclerView, 11, R.id.tv_name));

        members.recyclerView.findViewHolderForAdapterPosition(12).itemView.performClick();
        GroupMemberDeleteActivity picker = start(GroupMemberDeleteActivity.class, shadowOf(members).getNextStartedActivity());
        // The picker lists eleven of the twelve members, leaving out the signed-in owner.
        TestServer.waitFor(() -> picker.adapter.getCount() == 11);
        picker.adapter.getView(0, null, picker.listView).performClick();
        picker.addButton.performClick();
        confirmDialog();
        TestServer.waitFor(picker::isFinishing);
        // After one removal, the members screen shows eleven members plus the tile, and its title
        // drops to 11.
        assertEquals(12, members.adapter.getItemCount());
        assertEquals("群成员(11/200)", title.getText().toString());
    }

    @Test
    public void membersPageShowsItsFailureAndRetries() {
        Store.User me = server.signIn();
        // The signed-in user is not a member of this group yet, so the first load fails and the
        // loading view shows its failure state.
        ChatRoutes.Group group = ChatRoutes.addGroup(server.store(), "夜跑群", server.newUser());
        GroupMembersActivity members = start(GroupMembersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupMembersActivity.class).putExtra("groupId", group.gid));
        TestServer.waitFor(members.loadingView::isFailedShowing);

        group.members.add(me.uid);
        // Once the user is added, tapping the loading view retries, and the list then holds the
        // two members.
        members.loadingView.performClick();
        TestServer.waitFor(() -> !members.loadingView.isShowing() && members.adapter.getItemCount() == 2);
    }
}
