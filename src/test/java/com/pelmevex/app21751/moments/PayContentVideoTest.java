/*
 * Drives the paid-content video detail screen under Robolectric against a shared stub server. Each
 * test seeds the server's store with a video and, where needed, replies, likes or buyers. It then
 * opens the screen through open(), which waits for the detail reply, and checks views, server hits
 * and billing orders. The class-rule server lives for the whole class, so close() destroys the
 * screen and signs out after every test to keep one test's session out of the next. Free videos
 * cover playback, hot and all replies, and paging; priced ones cover locking, buying and reuse of
 * an order.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wedgit.dialog.ShareDialog;
import com.pelmevex.app21751.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app21751.testing.Views;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.wedgit.VideoCommentView;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.VideoApi;
import billing.BillingService;
import callback.HttpCallback;
import lib.app.core.util.SettingManager;
import lib.common.account.session.UserSession;
import network.ApiClient;
import player.PlayerManager;
import stubserver.PaiRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PayContentVideoTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Holds the most recently built screen. Tests that reopen overwrite it, so close() only tears
     * down the last one, and a test must destroy any earlier screen itself.
     */
    private ActivityController<PayContentVideoDetailActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
        // Signing out only when signed in lets tests that never call signIn() share this teardown;
        // the empty callback ignores the logout result.
        if (UserSession.getInstance().isLogin()) {
            UserSession.getInstance().logout(new lib.base.core.callback.JsonCallback<com.pelmevex.app21751.entity.BaseResultEntity>() {
            });
        }
    }

    /**
     * Passes the stub video's id as the string extra "videoId" and returns only once currentVideo
     * is set, that is after the detail reply has been applied; views read before that would still
     * hold their initial values.
     */
    private PayContentVideoDetailActivity open(PaiRoutes.PayVideo video) {
        controller = Robolectric.buildActivity(PayContentVideoDetailActivity.class,
                new Intent().putExtra("videoId", "" + video.id)).setup();
        PayContentVideoDetailActivity activity = controller.get();
        TestServer.waitFor(() -> activity.currentVideo != null);
        return activity;
    }

    private static Map<String, Object> reply(Store.User user, String content) {
        Map<String, Object> reply = new LinkedHashMap<>();
        // Masking the content's hash with 0xffff keeps the id in 0..65535, so it is never
        // negative; identical contents get identical ids.
        reply.put("id", content.hashCode() & 0xffff);
        reply.put("uid", user.uid);
        reply.put("username", user.username);
        reply.put("content", content);
        // An empty mutable list lets a test nest answers under this reply, as the popular reply
        // does below.
        reply.put("items", new ArrayList<Map<String, Object>>());
        return reply;
    }

    /**
     * Lays the list out 1920 pixels tall so its rows are bound, then gathers the tv_content text
     * of each attached child. Rows without that view are skipped, and rows beyond the laid-out
     * height are not included.
     */
    private static List<String> rows(RecyclerView list) {
        Views.layout(list, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_content);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void aFreeVideoPlaysWithItsHotAndAllRepliesAndPagesOnScrolling() {
        Store.User someone = server.newUser();
        // Price "0" makes the video free, so it plays at once.
        PaiRoutes.PayVideo video = PaiRoutes.addPayVideo(server.store(), "a free lesson", "0");
        Map<String, Object> popular = reply(someone, "popular reply");
        ((List<Map<String, Object>>) popular.get("items")).add(reply(someone, "an answer"));
        video.replies.add(popular);
        // One popular reply plus PAGE_SIZE + 2 plain ones: with a page size of n the store holds n
        // + 3 replies, more than one page, so scrolling has to fetch a second page.
        for (int i = 0; i < PaiRoutes.PAGE_SIZE + 2; i++) {
            video.replies.add(reply(someone, "reply " + i));
        }
        PayContentVideoDetailActivity activity = open(video);

        assertEquals("a free lesson", activity.titleView.getText().toString());
        assertEquals("播放", activity.viewCountView.getText().toString());
        // The count shows every stored reply (n + 3), not only those on the first page.
        assertEquals("" + video.replies.size(), activity.commentCountView.getText().toString());
        assertEquals(View.VISIBLE, activity.playView.getVisibility());
        // The shared player rendering into this screen's own view shows that playback was attached
        // here.
        assertTrue(PlayerManager.INSTANCE.getRenderView() == activity.playView.getRenderView());
        List<String> shown = rows(activity.recyclerView);
        // Rows come out as the hot header, the popular reply prefixed with its author, the
        // all-replies header, then "reply n+1", the last one added, because the plain list runs
        // newest first.
        assertEquals("热门评论", shown.get(0));
        assertEquals(someone.username + ": popular reply", shown.get(1));
        assertEquals("全部评论", shown.get(2));
        assertEquals(someone.username + ": reply " + (PaiRoutes.PAGE_SIZE + 1), shown.get(3));

        // After the first page there are 1 + n comment adapters: one for the hot reply and n for
        // the first page of all replies.
        int comments = activity.adapter.findAdapters(VideoCommentAdapter.class).size();
        assertEquals(1 + PaiRoutes.PAGE_SIZE, comments);
        // Scrolling to the last item and then 10000 more pixels reaches the end of the list, which
        // is what makes the next page load.
        activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
        activity.recyclerView.scrollBy(0, 10000);
        // Once the second page arrives the count is 1 + (n + 3): the hot entry plus every stored
        // reply, so the popular reply appears in both sections.
        TestServer.waitFor(() -> activity.adapter.findAdapters(VideoCommentAdapter.class).size() == 1 + video.replies.size());
        List<stubserver.Store.Hit> asked = server.store().hits("video/detail");
        // The last detail request carries "cursors" equal to n, the number of replies already
        // loaded.
        assertEquals("" + PaiRoutes.PAGE_SIZE, asked.get(asked.size() - 1).params.get("cursors"));
    }

    @Test
    public void aVideoThatFailsToLoadShowsTheFailedViewWhoseTapLoadsItAgain() {
        // One past the current number of stored paid videos is an id no video has yet, so the
        // detail request fails and the failed view shows.
        int next = PaiRoutes.payVideos(server.store()).size() + 1;
        controller = Robolectric.buildActivity(PayContentVideoDetailActivity.class,
                new Intent().putExtra("videoId", "" + next)).setup();
        PayContentVideoDetailActivity activity = controller.get();
        TestServer.waitFor(() -> activity.loadingView.isFailedShowing());
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());

        PaiRoutes.PayVideo video = PaiRoutes.addPayVideo(server.store(), "back again", "0");
        // The next added video takes exactly that id, so the same intent now resolves.
        assertEquals(next, video.id);
        // Tapping the failed view reloads the same id, and the loading view hides once the video
        // arrives.
        activity.loadingView.performClick();
        TestServer.waitFor(() -> activity.currentVideo != null);
        assertFalse(activity.loadingView.isShowing());
        assertEquals("back again", activity.titleView.getText().toString());
    }

    @Test
    public void praiseRepliesAndHeartbeatNeedSignInAndTheRealNameRuleHolds() {
        PaiRoutes.PayVideo video = PaiRoutes.addPayVideo(server.store(), "talk", "0");
        PayContentVideoDetailActivity activity = open(video);
        // Signed out, tapping the comment bar starts LoginActivity instead of opening a reply box.
        activity.commentLayout.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Sixteen seconds of main-looper time pass, yet no viewing heartbeat is recorded for a
        // signed-out viewer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(server.store().hits("video/heartbeat").isEmpty());
        // Destroyed here because the next open() overwrites the controller field and close() would
        // then miss this screen.
        controller.pause().stop().destroy();

        Store.User me = server.signIn();
        activity = open(video);
        // Copied into a variable that is never reassigned so the lambdas below can capture it.
        PayContentVideoDetailActivity page = activity;
        page.praiseContainer.performClick();
        // The count turns "1" only after the server answers; the store then lists this user among
        // the video's likers.
        TestServer.waitFor(() -> "1".equals(page.praiseCountView.getText().toString()));
        assertTrue(video.likes.contains(me.uid));

        page.commentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reply box is a fragment tagged "reply" in the activity's fragment manager, and it
        // exists only after the looper idles.
        VideoCommentView box = (VideoCommentView) page.getSupportFragmentManager().findFragmentByTag("reply");
        box.contentInput.setText("nice lesson");
        box.getView().findViewById(R.id.btn_send).performClick();
        TestServer.waitFor(() -> "1".equals(page.commentCountView.getText().toString()));
        assertTrue(rows(page.recyclerView).contains(me.username + ": nice lesson"));

        Views.layout(page.recyclerView, 1920);
        // The last attached row that has a tv_replies view is taken as the comment to answer;
        // tapping that row opens a new reply box.
        View row = null;
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            if (page.recyclerView.getChildAt(i).findViewById(R.id.tv_replies) != null) {
                row = page.recyclerView.getChildAt(i);
            }
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        box = (VideoCommentView) page.getSupportFragmentManager().findFragmentByTag("reply");
        box.contentInput.setText("thanks");
        box.getView().findViewById(R.id.btn_send).performClick();
        // Waits until the first comment adapter's reply entity holds one nested answer, then
        // checks that the store nested it under the first stored reply.
        TestServer.waitFor(() -> page.adapter.findAdapters(VideoCommentAdapter.class).get(0).getReplyEntity().getItems().size() == 1);
        assertEquals(1, ((List<?>) video.replies.get(0).get("items")).size());

        // After another 16 seconds signed in, exactly one heartbeat has reached the server and the
        // video's view count is 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        TestServer.waitFor(() -> server.store().hits("video/heartbeat").size() == 1);
        assertEquals(1, video.views);

        // Turns on the real-name rule by setting face_auth_types, with a check that
        // SettingManager's base settings now hold that value.
        server.setting("face_auth_types", java.util.Arrays.asList(1), () -> SettingManager.getInstance().getBaseSettingData().getFace_auth_types() != null);
        try {
            // The old reply box is removed first, so a null lookup after the tap shows that the
            // new tap opened nothing.
            page.getSupportFragmentManager().beginTransaction().remove(box).commitNow();
            page.commentLayout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("reply"));
        } finally {
            // Removing the setting and refreshing SettingManager in finally keeps the rule away
            // from later tests even when an assert fails.
            server.store().settings.remove("face_auth_types");
            SettingManager.getInstance().refresh();
        }
    }

    @Test
    public void aPaidVideoStaysLockedBecauseBuyingEndsUnpaid() {
        // A price of "9.9" locks the video: the pay overlay shows, the tip names the price, and
        // play_url stays empty until the video is bought.
        PaiRoutes.PayVideo video = PaiRoutes.addPayVideo(server.store(), "a paid lesson", "9.9");
        server.signIn();
        PayContentVideoDetailActivity activity = open(video);
        View pay = activity.playView.findViewById(R.id.ll_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals("付费内容，¥9.9 购买后观看", ((TextView) activity.playView.findViewById(R.id.tv_pay_tip)).getText().toString());
        assertEquals("", activity.currentVideo.getPlay_url());

        // Counting orders before the tap lets the asserts pick out the one order the buy button
        // created without assuming the list was empty.
        int orders = BillingService.orders().size();
        activity.playView.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(orders + 1, BillingService.orders().size());
        assertEquals("9.9", BillingService.orders().get(orders).amount);
        // With no answer queued the order ends unpaid: a toast says so, the overlay stays and the
        // user is not among the buyers.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertFalse(video.buyers.contains(UserSession.getInstance().getUid()));

        // Sharing still works on a locked video.
        activity.shareContainer.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void aPaidVideoPlaysForItsBuyerAlsoOnReopeningAndItsOrderCountsOnce() {
        PaiRoutes.PayVideo video = PaiRoutes.addPayVideo(server.store(), "a bought lesson", "9.9");
        Store.User me = server.signIn();
        PayContentVideoDetailActivity activity = open(video);
        // Queues a PAID answer for the next order only, so this purchase completes, the overlay
        // hides and the real play URL is filled in.
        BillingService.answerNextOrder(BillingService.PAID);
        activity.playView.findViewById(R.id.tv_buy).performClick();
        TestServer.waitFor(() -> activity.playView.findViewById(R.id.ll_pay).getVisibility() == View.GONE);
        assertEquals(video.playUrl, activity.currentVideo.getPlay_url());
        assertTrue(video.buyers.contains(me.uid));
        // After the screen is destroyed a fresh one still shows no overlay, so the unlock comes
        // from the server's buyers list.
        controller.pause().stop().destroy();
        assertEquals(View.GONE, open(video).playView.findViewById(R.id.ll_pay).getVisibility());

        // The paid order just used is replayed for another priced video; the server answers with a
        // toast and does not add the user to that video's buyers, so one order buys one video.
        BillingService.Order used = BillingService.orders().get(BillingService.orders().size() - 1);
        PaiRoutes.PayVideo other = PaiRoutes.addPayVideo(server.store(), "another lesson", "9.9");
        ApiClient.getInstance().create(VideoApi.class).buy(other.id, used.id).enqueue(new HttpCallback<BaseEntity<ContentPayVideoInfo>>() {
        });
        TestServer.waitFor(() -> "视频未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(other.buyers.contains(me.uid));
    }
}
