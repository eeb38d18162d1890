/*
 * Exercises the account-switching list adapter against a stub server. Each test signs users in
 * through the server rule, loads the stored logins from the database into the adapter, and hosts
 * the adapter in a bare RecyclerView so its rows can be clicked like the real list. The tests
 * expect a click on an account row to move the session to that user and move the selected row with
 * it. A click on an account whose server session was removed should leave the current user in
 * place. The add-account row should open sign-in only while fewer than five accounts are stored.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app21751.activity.TestActivity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lib.base.db.DatabaseHelper;
import lib.common.account.session.UserSession;
import stubserver.Store;

/** The account list has no screen of its own in the app: it is shown here as the content of a plain screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {
    /**
     * One server instance serves every test in the class, so its users, sessions and request log
     * carry over between tests. Tests that count requests therefore take a count before acting and
     * compare against it.
     */
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * The layout manager is set before the list is shown because a RecyclerView without one lays
     * out no children. Making the list the content view attaches it to the window so layout can
     * run at all.
     */
    private static RecyclerView show(Activity host, AccountManagerAdapter adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        return list;
    }

    /**
     * Idling the main looper first lets pending layout passes finish, so the child exists when it
     * is read. getChildAt indexes attached children, which match adapter positions only while
     * every row fits on screen, as the few rows here do.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    @Test
    public void switchesToAnotherSignedInAccount() {
        // Both sign-ins are stored as logins on the device, and the session ends up on the second
        // user.
        Store.User first = server.signIn();
        Store.User second = server.signIn();
        Activity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        AccountManagerAdapter adapter = new AccountManagerAdapter(host);
        adapter.setAccounts(DatabaseHelper.getUserLoginDao().loadAll());
        adapter.updateAccount(second.uid);
        RecyclerView list = show(host, adapter);
        // Three rows are one row without an account at position 0 plus the two accounts, which
        // follow from position 1 in load order. Index 2 is therefore the second user, who is
        // marked as current.
        assertEquals(3, adapter.getItemCount());
        assertEquals(2, adapter.getSelectedIndex());
        assertEquals(first.username, ((TextView) row(list, 1).findViewById(R.id.tv_username)).getText().toString());

        row(list, 1).findViewById(R.id.rl_choose_account).performClick();
        TestServer.waitFor(adapter::isSwitching);
        assertEquals(first.uid, UserSession.getInstance().getUid());
        assertEquals(1, adapter.getSelectedIndex());
        // Toast text the adapter is expected to show after a successful switch.
        assertEquals("已切换", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.imv_choose).getVisibility());

        // Switching back to the second user checks that a further switch still works after the
        // first one has completed.
        row(list, 2).findViewById(R.id.rl_choose_account).performClick();
        TestServer.waitFor(() -> UserSession.getInstance().getUid() == second.uid);
    }

    @Test
    public void anAccountWhoseSessionEndedIsNotSwitchedTo() {
        // The first user's token is captured while that user is the current session, before the
        // second sign-in replaces it.
        Store.User gone = server.signIn();
        String token = UserSession.getInstance().getToken();
        Store.User current = server.signIn();
        // Removing the token from the server's sessions leaves the first user's stored login
        // pointing at a session the server no longer knows.
        server.store().sessions.remove(token);
        Activity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        AccountManagerAdapter adapter = new AccountManagerAdapter(host);
        adapter.setAccounts(DatabaseHelper.getUserLoginDao().loadAll());
        adapter.updateAccount(current.uid);
        RecyclerView list = show(host, adapter);

        // Baseline of switch requests, so the wait below needs exactly one new request from this
        // click.
        int before = server.store().hits("user/switch-account").size();
        row(list, 1).findViewById(R.id.rl_choose_account).performClick();
        // The test expects the client still to ask the server, and the server's refusal to surface
        // as the expired-login toast.
        TestServer.waitFor(() -> server.store().hits("user/switch-account").size() == before + 1
                && "该账号的登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the session stays on the current user, no switch is in progress, and
        // the expired account remains first in the adapter's list rather than being dropped.
        assertEquals(current.uid, UserSession.getInstance().getUid());
        assertFalse(adapter.isSwitching());
        assertEquals(gone.uid, adapter.getAccounts().get(0).getUid());
    }

    @Test
    public void addingAnAccountOpensSignInUntilTheDeviceHoldsFive() {
        server.signIn();
        Activity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        AccountManagerAdapter adapter = new AccountManagerAdapter(host);
        adapter.setAccounts(DatabaseHelper.getUserLoginDao().loadAll());
        RecyclerView list = show(host, adapter);
        // With one account, row 0 still carries the add-account button.
        row(list, 0).findViewById(R.id.ll_add_account).performClick();
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default of true makes this assertion fail if the extra is missing, so the intent
        // must explicitly ask the login screen not to prefill the account.
        assertFalse(login.getBooleanExtra("fill_account", true));

        // Four more sign-ins bring the stored logins to five. The adapter is not reloaded, yet the
        // next click is expected to be refused.
        for (int i = 0; i < 4; i++) {
            server.signIn();
        }
        row(list, 0).findViewById(R.id.ll_add_account).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        // The refusal toast is expected to mention the limit of 5.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("5"));
    }
}
