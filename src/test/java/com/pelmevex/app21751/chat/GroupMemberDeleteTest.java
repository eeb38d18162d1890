/*
 * Tests the member-removal picker: choosing members, its limit of ten per removal, and a
 * confirmation prompt that names only the chosen members. It also checks that an admin's attempt
 * to remove the owner is refused. Groups are built in the server store with named members and
 * mirrored into the IM client through GroupDetailTest.onIm. Every launched screen is recorded so
 * it is torn down after the test.
 */
package com.pelmevex.app21751.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app21751.activity.Chat.GroupDetailActivity;
import com.pelmevex.app21751.activity.Chat.GroupMemberDeleteActivity;
import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;
import com.pelmevex.app21751.testing.TestServer;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ChatRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class GroupMemberDeleteTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    private <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Each member's name is its given prefix plus a fresh user's uid, so names stay unique on the
     * shared server while pick can still find them by prefix. The account is added straight to the
     * store with a fixed password.
     */
    private ChatRoutes.Group group(Store.User owner, String... names) {
        Store.User[] members = new Store.User[names.length];
        for (int i = 0; i < names.length; i++) {
            members[i] = server.store().addUser(names[i] + server.newUser().uid, "secret");
        }
        return GroupDetailTest.onIm(ChatRoutes.addGroup(server.store(), "羽毛球群", owner, members));
    }

    private GroupMemberDeleteActivity openPicker(int gid) {
        GroupMemberDeleteActivity picker = start(GroupMemberDeleteActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GroupMemberDeleteActivity.class).putExtra("groupId", gid));
        // Waits until at least one member row has loaded, since the list arrives from the server
        // after start.
        TestServer.waitFor(() -> picker.adapter.getCount() > 0);
        return picker;
    }

    /**
     * Clicks the first row whose nickname starts with the prefix, through a freshly built row
     * view. The test fails when no member matches.
     */
    private static void pick(GroupMemberDeleteActivity picker, String namePrefix) {
        for (int i = 0; i < picker.adapter.getCount(); i++) {
            ContactsDetailEntity member = picker.adapter.getItem(i);
            if (member.getNickname().startsWith(namePrefix)) {
                picker.adapter.getView(i, null, picker.listView).performClick();
                return;
            }
        }
        throw new AssertionError("no member " + namePrefix);
    }

    @Test
    public void pickedMembersAreRemovedAndTheSettingsCountFollows() {
        ChatRoutes.Group group = group(server.signIn(), "Amy", "Bob", "Cat", "Dan");
        GroupDetailActivity settings = start(GroupDetailActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("eid", group.eid));
        TestServer.waitFor(() -> settings.groupData != null);
        // Four named members plus the owner make five, and the sixth item, at position 5, is the
        // removal tile clicked next.
        assertEquals(6, settings.memberAdapter.getItemCount());

        View removalTile = settings.membersRecyclerView.getLayoutManager().findViewByPosition(5);
        removalTile.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(GroupMemberDeleteActivity.class.getName(), next.getComponent().getClassName());
        GroupMemberDeleteActivity picker = start(GroupMemberDeleteActivity.class, next);
        // The picker lists the four members other than the signed-in owner.
        TestServer.waitFor(() -> picker.adapter.getCount() == 4);

        pick(picker, "Bob");
        pick(picker, "Dan");
        // The button counts the picked members against the limit: here 2 of 10.
        assertEquals("删除(2/10)", picker.addButton.getText().toString());
        picker.addButton.performClick();
        Custom2btnDialog confirm = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        String prompt = confirm.getContentView().getText().toString();
        // The prompt starts with Bob, contains Dan after the list separator, and ends with a
        // question mark. The unpicked Amy and Cat must not appear.
        assertTrue(prompt, prompt.startsWith("确定要删除群成员Bob") && prompt.contains("、Dan") && prompt.endsWith("？"));
        assertFalse(prompt, prompt.contains("Amy") || prompt.contains("Cat"));

        confirm.getConfirmButton().performClick();
        TestServer.waitFor(picker::isFinishing);
        // Both the server's member list and the settings screen that stayed open drop to three
        // members, and the removal tile is still added.
        assertEquals(3, group.members.size());
        assertEquals(3, settings.groupData.getNum());
        assertEquals("3 members and the removal tile", 4, settings.memberAdapter.getItemCount());
    }

    @Test
    public void noMoreThanTenAtOnce() {
        // Eleven members, one more than can be picked at once. The delete button starts disabled
        // while nothing is picked.
        ChatRoutes.Group group = group(server.signIn(), "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K");
        GroupMemberDeleteActivity picker = openPicker(group.gid);
        assertFalse(picker.addButton.isEnabled());

        // Clicking all eleven rows selects only the first ten. The eleventh click is refused with
        // a toast and leaves the count at 10.
        for (int i = 0; i < 11; i++) {
            picker.adapter.getView(i, null, picker.listView).performClick();
        }
        assertEquals(10, picker.adapter.getSelectedIds().size());
        assertEquals("删除(10/10)", picker.addButton.getText().toString());
        assertEquals("最多只能选择10位群成员", ShadowToast.getTextOfLatestToast());

        // Clicking a picked row again unpicks it, taking the count from 10 to 9.
        picker.adapter.getView(0, null, picker.listView).performClick();
        assertEquals(9, picker.adapter.getSelectedIds().size());
    }

    @Test
    public void anAdminCannotRemoveTheOwner() {
        // The owner's name starts with "Owner" so pick can find it. The signed-in user becomes an
        // admin, and one plain member makes three in all.
        Store.User owner = server.store().addUser("Owner" + server.newUser().uid, "secret");
        Store.User admin = server.signIn();
        ChatRoutes.Group group = GroupDetailTest.onIm(ChatRoutes.addGroup(server.store(), "管理群", owner, admin, server.newUser()));
        group.admins.add(admin.uid);
        GroupMemberDeleteActivity picker = openPicker(group.gid);

        pick(picker, "Owner");
        picker.addButton.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // Waits for a "group/delete-members" request to be recorded and for the progress dialog to
        // close. Then the picker must still be open and all three members must remain.
        TestServer.waitFor(() -> !server.store().hits("group/delete-members").isEmpty() && !picker.progressDialog.isShowing());
        assertFalse(picker.isFinishing());
        assertEquals(3, group.members.size());
    }
}
