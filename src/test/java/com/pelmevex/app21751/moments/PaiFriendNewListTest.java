/*
 * Tests the newest-moments and friends-moments lists, each shown in its own fragment inside a bare
 * activity. It also provides the hosting helpers, host() and show(), that other test classes here
 * reuse. Every activity made by host() is recorded in a static list. That list is destroyed and
 * emptied after each test, both here and in classes that delegate to closeHosts().
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.fragment.pai.PaiCustomFragment_Friend;
import com.pelmevex.app21751.fragment.pai.PaiCustomFragment_New;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.common.account.session.UserSession;
import stubserver.PaiRoutes;
import stubserver.ProfileRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PaiFriendNewListTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Static so other test classes can add to it through host() and empty it through closeHosts();
     * it holds every activity controller not yet destroyed.
     */
    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> hosts = new java.util.ArrayList<>();

    @org.junit.After
    public void closeHosts() {
        for (org.robolectric.android.controller.ActivityController<?> host : hosts) {
            // Drives each host through the rest of its lifecycle in the order Robolectric expects.
            host.pause().stop().destroy();
        }
        // Cleared so the next test does not destroy the same controllers again.
        hosts.clear();
    }

    static AppCompatActivity host() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(controller);
        return controller.get();
    }

    static RecyclerView show(Fragment fragment) {
        AppCompatActivity host = host();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line. The fragment's layout must contain a view with id recyclerView.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void newListShowsTheNewestMomentsAndFriendsListOnlyFollowedAuthors() {
        Store.User followed = server.newUser();
        Store.User stranger = server.newUser();
        PaiRoutes.addMoment(server.store(), followed, 0, "from a friend");
        PaiRoutes.addMoment(server.store(), stranger, 0, "from a stranger");
        Store.User me = server.signIn();
        ProfileRoutes.follows(server.store(), me.uid).add(followed.uid);

        RecyclerView newest = show(new PaiCustomFragment_New());
        // The newest list is expected to hold every moment in the store, including moments left by
        // earlier tests, because the store belongs to the class rule.
        TestServer.waitFor(() -> newest.getAdapter().getItemCount() == PaiRoutes.moments(server.store()).size());
        // The stranger's moment was added last, so it must be at position 0 of the newest-first
        // list.
        assertEquals("from a stranger", PaiRankingTest.rowText(newest, 0, R.id.tv_content));

        RecyclerView friends = show(new PaiCustomFragment_Friend());
        // Only one author is followed and that author has one moment, so exactly one row is
        // expected.
        TestServer.waitFor(() -> friends.getAdapter().getItemCount() == 1);
        assertEquals("from a friend", PaiRankingTest.rowText(friends, 0, R.id.tv_content));
        assertEquals(followed.username, PaiRankingTest.rowText(friends, 0, R.id.tv_name));
        // Signs out with an empty callback so later tests in this class start signed out.
        UserSession.getInstance().logout(new lib.base.core.callback.JsonCallback<com.pelmevex.app21751.entity.BaseResultEntity>() {
        });
    }

    @Test
    public void signedOutFriendsListAsksNothing() {
        // Hits persist in the class-wide store, so the test compares counts rather than expecting
        // zero.
        int before = server.store().hits("pai/friend-moments").size();
        RecyclerView friends = show(new PaiCustomFragment_Friend());
        // Checked at once, without waiting: when signed out the friends list stays empty and sends
        // no request.
        assertEquals(0, friends.getAdapter().getItemCount());
        assertEquals(before, server.store().hits("pai/friend-moments").size());
    }
}
