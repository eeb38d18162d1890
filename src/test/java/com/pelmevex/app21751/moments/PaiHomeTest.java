/*
 * Tests the moments tab of the main screen end to end. openTab starts MainTabActivity, taps the
 * second tab-bar child, takes the PaiCustomFragment tagged "tab1" and waits for the first card.
 * Each InfoFlowPaiAdapter inside the fragment's composite adapter holds one moment, so cards() is
 * the visible feed. Request counts come from the store's pai/home hits. The tests cover the all
 * and following sub-tabs, paging, pull and double-tap reloads, bus events posted by other screens,
 * and the card's more menu. Every test must call openTab, because close() uses the controller it
 * sets.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.mypai.MyPaiActivity;
import com.pelmevex.app21751.activity.My.mypai.MyPublishPaiFragment;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.PaiShowLoginAdapter;
import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app21751.fragment.PaiCustomFragment;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app21751.testing.Views;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import app.social.AdapterSlice;
import app.social.ReplyWrapper;
import app.social.SelectionState;
import lib.app.base.event.DeletePostEvent;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;
import lib.common.account.session.UserSession;
import stubserver.PaiRoutes;
import stubserver.ProfileRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PaiHomeTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Assigned in openTab; close() dereferences it without a null check.
     */
    private ActivityController<MainTabActivity> controller;
    private PaiCustomFragment fragment;

    @After
    public void close() {
        controller.pause().stop().destroy();
        // Signs out after any test that signed in, so the following test starts signed out.
        if (UserSession.getInstance().isLogin()) {
            UserSession.getInstance().logout(new lib.base.core.callback.JsonCallback<com.pelmevex.app21751.entity.BaseResultEntity>() {
            });
        }
    }

    private void openTab() {
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        fragment = (PaiCustomFragment) activity.getSupportFragmentManager().findFragmentByTag("tab1");
        TestServer.waitFor(() -> !cards().isEmpty());
    }

    private List<InfoFlowPaiAdapter> cards() {
        // Returns an empty list until the adapter exists, so waitFor conditions can poll it
        // safely.
        return fragment.adapter == null ? new ArrayList<>() : fragment.adapter.findAdapters(InfoFlowPaiAdapter.class);
    }

    private int loads() {
        // The number of pai/home requests so far; tests compare it before and after an action to
        // count reloads.
        return server.store().hits("pai/home").size();
    }

    private static List<PaiRoutes.Moment> pais() {
        return PaiRoutes.moments(server.store());
    }

    private TabLayout feedTabs() {
        // The last header row holds the feed's tab layout. It is laid out and bound first so
        // findViewById can reach it.
        PaiRankingTest.row(fragment.recyclerView, fragment.adapter.getHeadCount() - 1);
        return fragment.recyclerView.findViewById(R.id.tab_layout);
    }

    @Test
    public void allShowsEveryMomentNewestFirstAndFollowingOnlyFollowedAuthors() {
        Store.User followed = server.newUser();
        PaiRoutes.addMoment(server.store(), followed, 0, "followed author's moment");
        PaiRoutes.addMoment(server.store(), server.newUser(), 0, "a stranger's moment");
        Store.User me = server.signIn();
        ProfileRoutes.follows(server.store(), me.uid).add(followed.uid);
        openTab();

        // The first page is capped at PAGE_SIZE. With 3 moments stored and a larger page size, 3
        // cards are expected.
        assertEquals(Math.min(PaiRoutes.PAGE_SIZE, pais().size()), cards().size());
        assertEquals("a stranger's moment", cards().get(0).getEntity().getContent());
        // Header rows come first, so the first card sits at adapter position getHeadCount().
        View first = PaiRankingTest.row(fragment.recyclerView, fragment.adapter.getHeadCount());
        assertEquals("a stranger's moment", PaiRankingTest.rowText(fragment.recyclerView, fragment.adapter.getHeadCount(), R.id.tv_content));
        assertTrue(first.isShown());

        feedTabs().getTabAt(1).select();
        TestServer.waitFor(() -> cards().size() == 1);
        assertEquals("followed author's moment", cards().get(0).getEntity().getContent());
        // The latest pai/home request must carry tab=2 for the following sub-tab.
        assertEquals("2", server.store().hits("pai/home").get(loads() - 1).params.get("tab"));

        feedTabs().getTabAt(0).select();
        // Checked without waiting after switching back to the all sub-tab.
        assertEquals(Math.min(PaiRoutes.PAGE_SIZE, pais().size()), cards().size());
    }

    @Test
    public void signedOutTheFollowingTabAsksToSignIn() {
        openTab();
        int before = loads();
        feedTabs().getTabAt(1).select();
        // Signed out, the following sub-tab shows no cards but exactly one sign-in prompt adapter,
        // and it sends no pai/home request.
        assertTrue(cards().isEmpty());
        assertEquals(1, fragment.adapter.findAdapters(PaiShowLoginAdapter.class).size());
        assertEquals(before, loads());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullOrDoubleTapReloads() {
        Store.User author = server.newUser();
        // Tops the store up to at least PAGE_SIZE + 5 moments, so a second page exists.
        while (pais().size() < PaiRoutes.PAGE_SIZE + 5) {
            PaiRoutes.addMoment(server.store(), author, 0, "moment " + pais().size());
        }
        openTab();
        assertEquals(PaiRoutes.PAGE_SIZE, cards().size());

        RecyclerView list = fragment.recyclerView;
        // A load already in flight would swallow the scroll-triggered one, so the test waits for
        // it to end.
        TestServer.waitFor(() -> !fragment.isLoading);
        Views.layout(list, 1920);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // smoothScrollToPosition runs on the main looper, so 5 simulated seconds are idled for it
        // to reach the end and trigger the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestServer.waitFor(() -> cards().size() == pais().size());
        assertEquals("2", server.store().hits("pai/home").get(loads() - 1).params.get("page"));

        int before = loads();
        fragment.refreshListener.onRefresh();
        // A pull refresh sends exactly one request and drops back to a single page of PAGE_SIZE
        // cards, sent with page=1.
        TestServer.waitFor(() -> loads() == before + 1 && cards().size() == PaiRoutes.PAGE_SIZE);
        assertEquals("1", server.store().hits("pai/home").get(loads() - 1).params.get("page"));

        MainTabBar bar = fragment.mainTabBar;
        View center = bar.getChildAt(2);
        long t = android.os.SystemClock.uptimeMillis();
        // Two taps on the centre tab-bar child, 150 ms apart, each a down then an up 50 ms later,
        // make the double tap that reloads the feed.
        for (long at : new long[]{t, t + 150}) {
            center.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
            center.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The double tap must cause exactly one more request than the refresh did, and the refresh
        // spinner must stop.
        TestServer.waitFor(() -> loads() == before + 2 && !fragment.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void likesRepliesAndDeletionsFromOtherScreensUpdateTheCards() {
        Store.User author = server.newUser();
        int id = PaiRoutes.addMoment(server.store(), author, 0, "to be changed").id;
        Store.User me = server.signIn();
        openTab();
        InfoFlowPaiAdapter card = fragment.adapter.findPaiAdapter(id);
        // With the likes list null, the like event below must create it rather than add to an
        // existing list.
        card.getEntity().setLikes(null);  // as a moment sent without its likes list

        // A selected SelectionState whose sort index is the moment id counts as a like of that
        // moment; the card must show 1 like by the signed-in user.
        SelectionState liked = new SelectionState();
        liked.setSortIndex(id);
        liked.setSelected(true);
        MyApplication.getBus().post(liked);
        assertEquals(1, card.getEntity().getLike_num());
        assertEquals(me.uid, card.getEntity().getLikes().get(0).getUser_id());

        PaiReplyEntity reply = com.alibaba.fastjson.JSON.parseObject("{\"id\":7,\"content\":\"nice\",\"user\":{\"uid\":" + me.uid
                + ",\"username\":\"" + me.username + "\"}}", PaiReplyEntity.class);
        // A ReplyWrapper adds the reply to the card. An AdapterSlice with the same moment id and
        // the reply id 7 then removes it, leaving 0 replies.
        MyApplication.getBus().post(new ReplyWrapper(id, reply));
        assertEquals(1, card.getEntity().getReply_num());
        assertEquals("nice", card.getEntity().getReplies().get(0).getContent());
        MyApplication.getBus().post(new AdapterSlice(id, 7, null));
        assertEquals(0, card.getEntity().getReply_num());
        assertTrue(card.getEntity().getReplies().isEmpty());

        int shown = cards().size();
        // A DeletePostEvent removes that moment's card and nothing else.
        MyApplication.getBus().post(new DeletePostEvent(id));
        assertEquals(shown - 1, cards().size());
        assertEquals(null, fragment.adapter.findPaiAdapter(id));
    }

    @Test
    public void onesOwnMomentIsInMyMomentsAndTheMoreMenuDeletesItAndBlocksAnotherAuthor() {
        Store.User me = server.signIn();
        Store.User noisy = server.newUser();
        PaiRoutes.addMoment(server.store(), noisy, 0, "noisy one");
        PaiRoutes.addMoment(server.store(), noisy, 0, "noisy two");
        int mine = PaiRoutes.addMoment(server.store(), me, 0, "mine to delete").id;
        openTab();
        ActivityController<MyPaiActivity> myMoments = Robolectric.buildActivity(MyPaiActivity.class).setup();
        // MyPaiActivity's first fragment is the list of one's own moments. Its 3 items include the
        // single own moment at position 1.
        MyPublishPaiFragment published = (MyPublishPaiFragment) myMoments.get().getSupportFragmentManager().getFragments().get(0);
        TestServer.waitFor(() -> published.adapter.getItemCount() == 3);
        assertEquals("mine to delete", PaiRankingTest.rowText(published.recyclerView, 1, R.id.tv_content));
        // Destroyed before using the main tab, so only the main tab's dialogs follow.
        myMoments.pause().stop().destroy();

        menu(mine).findViewById(R.id.tv_delete).performClick();
        TestServer.waitFor(() -> fragment.adapter.findPaiAdapter(mine) == null);
        // Deleting from the menu also removes the moment from the server store.
        assertTrue(pais().stream().noneMatch(moment -> moment.id == mine));

        int noisyCard = -1;
        // Picks the id of the last noisy card found. If none is on screen it stays -1, and menu()
        // then falls through to the position after every module adapter.
        for (InfoFlowPaiAdapter card : cards()) {
            if (card.getEntity().getUser_id() == noisy.uid) {
                noisyCard = card.getEntity().getId();
            }
        }
        menu(noisyCard).findViewById(R.id.tv_block).performClick();
        // Blocking removes every card by that author at once. The refresh that follows must not
        // bring them back.
        TestServer.waitFor(() -> cards().stream().noneMatch(card -> card.getEntity().getUser_id() == noisy.uid));
        int before = loads();
        fragment.refreshListener.onRefresh();
        TestServer.waitFor(() -> loads() == before + 1 && !cards().isEmpty());
        assertTrue(cards().stream().noneMatch(card -> card.getEntity().getUser_id() == noisy.uid));
    }

    @Test
    public void aReplyShowsOnItsCardAfterAReload() {
        int id = PaiRoutes.addMoment(server.store(), server.newUser(), 0, "say something").id;
        Store.User me = server.signIn();
        openTab();
        java.util.concurrent.atomic.AtomicBoolean sent = new java.util.concurrent.atomic.AtomicBoolean();
        // Posts the reply straight through the API rather than through the UI, then waits for its
        // success callback.
        new ApiRequest<BaseEntity<PaiReplyCallBackEntity>>().replyPai(id, 0, "well said", new JsonCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuccess(BaseEntity<PaiReplyCallBackEntity> response) {
                sent.set(true);
            }
        });
        TestServer.waitFor(sent::get);
        int before = loads();
        fragment.refreshListener.onRefresh();
        TestServer.waitFor(() -> loads() == before + 1 && fragment.adapter.findPaiAdapter(id) != null
                && fragment.adapter.findPaiAdapter(id).getEntity().getReply_num() == 1);
        // The reply's moment is the newest, so its card is the first after the headers. Its reply
        // line reads as the replier's name, a colon and the text.
        assertEquals(me.username + ": well said", PaiRankingTest.rowText(fragment.recyclerView, fragment.adapter.getHeadCount(), R.id.tv_replies));
    }

    /** Opens the more menu of the card of this moment. */
    private android.app.Dialog menu(int id) {
        // Adds up the item counts of the module adapters before the matching card to get its
        // adapter position. The dialog returned is the latest one Robolectric saw shown, which is
        // the menu opened by the click.
        int position = 0;
        for (com.pelmevex.app21751.base.module.QfModuleAdapter adapter : fragment.adapter.getModuleAdapters()) {
            if (adapter instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapter).getEntity().getId() == id) {
                break;
            }
            position += adapter.getItemCount();
        }
        PaiRankingTest.row(fragment.recyclerView, position).findViewById(R.id.iv_more).performClick();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }
}
