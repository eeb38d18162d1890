/*
 * Drives the short-video feed fragment, hosted alone in a bare activity, against the shared stub
 * server. Each test seeds moments with video and cover URLs through video(), opens the feed, and
 * acts on the row at position 0, the newest video. Touch helpers build MotionEvents on the video
 * surface for taps, double taps and long presses; other helpers read row text and the activity the
 * feed last started. Every activity a test builds goes into screens so close() destroys it, and
 * close() also signs out.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.RankListActivity;
import com.pelmevex.app21751.activity.GiftListActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.Pai.RewardActivity;
import com.pelmevex.app21751.api.RewardApi;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wallet.GiftPanelTest;
import com.pelmevex.app21751.wedgit.dialog.ShareDialog;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app21751.wedgit.video.VideoCommentListView;
import com.pelmevex.app21751.testing.Views;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.entity.reward.RewardDataEntity;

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
import java.util.List;
import java.util.Map;

import app.social.SelectionState;
import billing.BillingService;
import lib.base.core.callback.JsonCallback;
import lib.common.account.session.UserSession;
import player.PlayerManager;
import stubserver.PaiRoutes;
import stubserver.ProfileRoutes;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Every screen a test builds is added here so close() destroys all of them, in order, even
     * after a failed assert.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Hears what another screen hears when a moment's like changes. */
    public static class LikeListener {
        final List<SelectionState> told = new ArrayList<>();

        public void onEvent(SelectionState state) {
            told.add(state);
        }
    }

    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (UserSession.getInstance().isLogin()) {
            UserSession.getInstance().logout(new lib.base.core.callback.JsonCallback<com.pelmevex.app21751.entity.BaseResultEntity>() {
            });
        }
    }

    /**
     * Also used by ShortVideoTabTest. Adds a moment with 0 as its third argument and gives it a
     * video URL and a cover URL built from its id, so the URLs differ per moment.
     */
    static PaiRoutes.Moment video(Store store, Store.User author, String content) {
        PaiRoutes.Moment moment = PaiRoutes.addMoment(store, author, 0, content);
        moment.videoUrl = "http://127.0.0.1/v" + moment.id + ".mp4";
        moment.cover = "http://127.0.0.1/c" + moment.id + ".png";
        return moment;
    }

    /** The recommended feed in a screen of its own, its newest video on screen. */
    private NewDetailVideoFragment openFeed() {
        // A plain AppCompatActivity hosts the feed, so no other screen's fragments are involved;
        // the feed goes straight into android.R.id.content with commitNow.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screens.add(controller);
        NewDetailVideoFragment feed = NewDetailVideoFragment.newInstance(0, "test");
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // Waits for the first list reply, then lays the list out and idles the looper so the first
        // row is bound before the test acts on it.
        TestServer.waitFor(() -> feed.adapter.getItemCount() > 0);
        Views.layout(feed.recyclerView, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return feed;
    }

    /**
     * Lays the list out again on each call, so a row changed by a refresh is bound before position
     * 0 is read.
     */
    private static View shown(NewDetailVideoFragment feed) {
        Views.layout(feed.recyclerView, 1920);
        return feed.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Every touch lands at (100, 100) in the view with no meta state; downTime ties the events of
     * one gesture together.
     */
    private static void touch(View view, int action, long downTime, long at) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, at, action, 100, 100, 0));
    }

    /**
     * A down and an up 50 ms later, sharing one down time, make a quick tap.
     */
    private static void tap(View view, long at) {
        touch(view, MotionEvent.ACTION_DOWN, at, at);
        touch(view, MotionEvent.ACTION_UP, at, at + 50);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees only
     * activities started since the previous call, or null.
     */
    private Intent started(NewDetailVideoFragment feed) {
        return shadowOf(feed.getActivity()).getNextStartedActivity();
    }

    @Test
    public void theVideoOnScreenPlaysPausesOnATapAndRunsTwiceAsFastWhilePressed() {
        video(server.store(), server.newUser(), "a street at night");
        NewDetailVideoFragment feed = openFeed();
        View row = shown(feed);
        assertEquals("a street at night", text(row, R.id.tv_content));
        // Without any tap, the shared player already renders into this row's videoView and is
        // playing.
        assertTrue(PlayerManager.INSTANCE.getRenderView() == row.findViewById(R.id.videoView));
        assertTrue(PlayerManager.INSTANCE.isPlaying());

        View surface = row.findViewById(R.id.videoView);
        // One tap pauses and shows the play icon, and a second tap resumes; the looper is idled
        // one second after each tap before checking.
        tap(surface, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(PlayerManager.INSTANCE.isPlaying());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imv_play).getVisibility());
        tap(surface, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(PlayerManager.INSTANCE.isPlaying());

        long down = SystemClock.uptimeMillis();
        // A down with no up, held for a second of looper time, is a long press: speed becomes 2.0
        // and tv_speed reads "2.0X". The up restores 1.0 and hides ll_speed.
        touch(surface, MotionEvent.ACTION_DOWN, down, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2.0f, PlayerManager.INSTANCE.getPlaySpeed(), 0);
        assertEquals("2.0X", text(row, R.id.tv_speed));
        touch(surface, MotionEvent.ACTION_UP, down, SystemClock.uptimeMillis());
        assertEquals(1.0f, PlayerManager.INSTANCE.getPlaySpeed(), 0);
        assertEquals(View.GONE, row.findViewById(R.id.ll_speed).getVisibility());
    }

    @Test
    public void aDoubleTapLikesOnlyASignedInUserAndTellsTheOtherScreens() {
        PaiRoutes.Moment moment = video(server.store(), server.newUser(), "to be liked");
        NewDetailVideoFragment feed = openFeed();
        View surface = shown(feed).findViewById(R.id.videoView);
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart make a double tap; signed out, it starts LoginActivity and the
        // store records no like.
        tap(surface, t);
        tap(surface, t + 150);
        assertEquals(LoginActivity.class.getName(), started(feed).getComponent().getClassName());
        assertTrue(moment.likes.isEmpty());

        Store.User me = server.signIn();
        LikeListener listener = new LikeListener();
        List<SelectionState> told = listener.told;
        // The listener is registered before the double tap and unregistered after the wait, so
        // told holds only events from this like.
        MyApplication.getBus().register(listener);
        t = SystemClock.uptimeMillis();
        tap(surface, t);
        tap(surface, t + 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits on both the stored like and the bus event, since either may arrive first.
        TestServer.waitFor(() -> moment.likes.contains(me.uid) && !told.isEmpty());
        MyApplication.getBus().unregister(listener);
        assertEquals("1", text(shown(feed), R.id.tv_like_num));
        // The event carries the moment id as its sort index, with selected set to true.
        assertEquals(moment.id, told.get(0).getSortIndex());
        assertTrue(told.get(0).getSelected());
    }

    @Test
    public void followingTheAuthorNeedsSignInAndIsNotOfferedForOnesOwnVideo() {
        Store.User author = server.newUser();
        video(server.store(), author, "follow me");
        NewDetailVideoFragment feed = openFeed();
        View follow = shown(feed).findViewById(R.id.btn_follow);
        // Signed out, the follow button starts LoginActivity; the same button is tapped again
        // after sign-in.
        follow.performClick();
        assertEquals(LoginActivity.class.getName(), started(feed).getComponent().getClassName());

        Store.User me = server.signIn();
        follow.performClick();
        // The button text changes only after the server answers; the store then lists the author
        // among this user's follows, and a toast confirms.
        TestServer.waitFor(() -> "已关注".equals(((TextView) follow).getText().toString()));
        assertTrue(ProfileRoutes.follows(server.store(), me.uid).contains(author.uid));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // The user's own video becomes the newest, so after the refresh it sits at position 0 and
        // its follow button is hidden.
        video(server.store(), me, "my own video");
        feed.refresh();
        TestServer.waitFor(() -> "my own video".equals(feed.adapter.getItemAt(0).getContent()));
        assertEquals(View.GONE, shown(feed).findViewById(R.id.btn_follow).getVisibility());
    }

    @Test
    public void commentsListTheRepliesAndTakeANewOneBehindTheRealNameRule() {
        Store.User author = server.newUser();
        PaiRoutes.Moment moment = video(server.store(), author, "talk about it");
        PaiRoutes.addReply(server.store(), moment, author, "first!");
        Store.User me = server.signIn();
        NewDetailVideoFragment feed = openFeed();
        View row = shown(feed);
        row.findViewById(R.id.imv_reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The comment list is a child fragment of the feed tagged "comments", and it shows the one
        // reply seeded before the feed opened.
        VideoCommentListView comments = (VideoCommentListView) feed.getChildFragmentManager().findFragmentByTag("comments");
        assertNotNull(comments);
        TestServer.waitFor(() -> comments.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("1条评论", comments.titleView.getText().toString());

        comments.getView().findViewById(R.id.tv_say).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reply box is looked up in the comment list's parent fragment manager, the feed's
        // child manager.
        VideoCommentView box = (VideoCommentView) comments.getParentFragmentManager().findFragmentByTag("reply");
        box.contentInput.setText("well said");
        box.getView().findViewById(R.id.btn_send).performClick();
        // Sending stores the reply; the comment list then shows two items, and both the title and
        // the row's reply count move to 2.
        TestServer.waitFor(() -> moment.replies.size() == 2);
        TestServer.waitFor(() -> comments.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("2条评论", comments.titleView.getText().toString());
        assertEquals("2", text(shown(feed), R.id.tv_reply_num));
        // The new reply is stored second, under the signed-in user's uid.
        assertEquals(me.uid, moment.replies.get(1).get("uid"));

        // With face_auth_types set, tapping ll_say_something shows a dialog and opens no reply
        // box; the finally block removes the setting and refreshes SettingManager for later tests.
        server.setting("face_auth_types", java.util.Arrays.asList(1),
                () -> lib.app.core.util.SettingManager.getInstance().getBaseSettingData().getFace_auth_types() != null);
        try {
            shown(feed).findViewById(R.id.ll_say_something).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, feed.getChildFragmentManager().findFragmentByTag("reply"));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.store().settings.remove("face_auth_types");
            lib.app.core.util.SettingManager.getInstance().refresh();
        }
    }

    @Test
    public void shareTopicAndAuthorLinks() {
        PaiRoutes.Topic topic = PaiRoutes.addTopic(server.store(), "night walk");
        PaiRoutes.Moment moment = video(server.store(), server.newUser(), "lights #night walk#");
        // Linking the moment to the topic lets the row show the topic name and open its page.
        moment.topicId = topic.id;
        NewDetailVideoFragment feed = openFeed();
        View row = shown(feed);
        row.findViewById(R.id.imv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShadowDialog.getLatestDialog().dismiss();

        assertEquals("night walk", text(row, R.id.tv_topic));
        row.findViewById(R.id.ll_topic).performClick();
        // The topic tap starts an activity whose url extra is built from the topic id; the avatar
        // tap starts one whose data is a user deep link carrying the author's uid.
        assertEquals("https://info.example/topic/" + topic.id, started(feed).getStringExtra("url"));
        row.findViewById(R.id.ca_avatar).performClick();
        assertEquals("app21751://user?uid=" + moment.uid, started(feed).getDataString());
    }

    @Test
    public void rewardsAndGiftsNeedSignInAreNotForOneselfAndEndUnpaid() {
        Store.User author = server.newUser();
        PaiRoutes.Moment rewarded = video(server.store(), author, "reward me");
        // With rewardMode 1 the gift button opens the reward screen; the value 2, used further
        // down, opens the gift panel instead.
        rewarded.rewardMode = 1;
        NewDetailVideoFragment feed = openFeed();
        View gift = shown(feed).findViewById(R.id.imv_gift);
        gift.performClick();
        // Signed out, the gift button goes to LoginActivity; signed in, it starts RewardActivity
        // with data naming the author as recipient.
        assertEquals(LoginActivity.class.getName(), started(feed).getComponent().getClassName());

        server.signIn();
        gift.performClick();
        Intent reward = started(feed);
        assertEquals(RewardActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals(author.uid, ((RewardDataEntity) reward.getSerializableExtra("data")).getToUid());

        ActivityController<RewardActivity> pay = Robolectric.buildActivity(RewardActivity.class, reward).setup();
        screens.add(pay);
        // Orders are counted first so the new order is the one at that index; with no answer
        // queued it ends unpaid with amount "1", a toast shows, and the screen stays open.
        int orders = BillingService.orders().size();
        pay.get().findViewById(R.id.tv_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(orders + 1, BillingService.orders().size());
        assertEquals("1", BillingService.orders().get(orders).amount);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.get().isFinishing());

        PaiRoutes.Moment gifted = video(server.store(), author, "send me a gift");
        gifted.rewardMode = 2;
        // Refreshing puts the newer gift-mode video at position 0, and its gift button adds a
        // GiftDialog to the feed's child fragments.
        feed.refresh();
        TestServer.waitFor(() -> "send me a gift".equals(feed.adapter.getItemAt(0).getContent()));
        shown(feed).findViewById(R.id.imv_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feed.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftDialog));
    }

    /** Taps the avatar row of the video on screen. */
    private static void tapRewarders(NewDetailVideoFragment feed) {
        // Polls through shown() so the list is laid out on every check, waits until the avatar
        // list has a row, then clicks the first one.
        TestServer.waitFor(() -> ((RecyclerView) shown(feed).findViewById(R.id.rv_reward_list_player)).getChildCount() > 0);
        ((RecyclerView) shown(feed).findViewById(R.id.rv_reward_list_player)).getChildAt(0).performClick();
    }

    @Test
    public void aRewardedVideosAvatarsOpenItsRewardsWhereRewardingFollowsTheFeedsRules() {
        Store.User author = server.newUser();
        Store.User fan = server.newUser();
        PaiRoutes.Moment moment = video(server.store(), author, "rewarded");
        moment.rewardMode = 1;
        // Seeds one reward of 5 from the fan to the author on this moment under type 2, so the
        // avatar row has an entry.
        WalletRoutes.rewards(server.store(), 2, moment.id).add(StubServer.map("uid", fan.uid, "to_uid", author.uid,
                "username", fan.username, "num", "5", "gold", 0, "time", "2026-12-01 10:00"));
        NewDetailVideoFragment feed = openFeed();
        tapRewarders(feed);
        Intent opened = started(feed);
        // For a reward-mode video, the avatar row opens RankListActivity.
        assertEquals(RankListActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<RankListActivity> rank = Robolectric.buildActivity(RankListActivity.class, opened).setup();
        screens.add(rank);
        RecyclerView list = rank.get().findViewById(R.id.recyclerView);
        // The list holds two items, and its first row shows the fan's name with "5元".
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Views.layout(list, 1920);
        assertEquals(fan.username, Views.rowText(list, 0, R.id.tv_record_title));
        assertEquals("5元", Views.rowText(list, 0, R.id.tv_record_num));

        View reward = rank.get().findViewById(R.id.tv_reward);
        // The rank screen's reward button follows the feed's rules: signed out it starts
        // LoginActivity, signed in it starts RewardActivity for this moment.
        reward.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(rank.get()).getNextStartedActivity().getComponent().getClassName());
        Store.User me = server.signIn();
        reward.performClick();
        Intent pay = shadowOf(rank.get()).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(moment.id, ((RewardDataEntity) pay.getSerializableExtra("data")).getTargetTid());
        // Making the recipient the signed-in user turns the next tap into a self-reward, which
        // only toasts.
        rank.get().rewardData.setToUid(me.uid);
        reward.performClick();
        assertEquals("不能给自己打赏哦", ShadowToast.getTextOfLatestToast());
        // The null here relies on getNextStartedActivity having already consumed the earlier
        // intents.
        assertEquals(null, shadowOf(rank.get()).getNextStartedActivity());
    }

    @Test
    public void aGiftFromTheFeedIsListedOnItsVideoAndAPostWithoutGiftsShowsTheEmptyState() {
        Store.User author = server.newUser();
        PaiRoutes.Moment moment = video(server.store(), author, "gift me");
        moment.rewardMode = 2;
        Store.User me = server.signIn();
        NewDetailVideoFragment feed = openFeed();
        shown(feed).findViewById(R.id.imv_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GiftDialog panel = (GiftDialog) feed.getChildFragmentManager().findFragmentByTag(GiftDialog.class.getSimpleName());
        // Picks a gift by its label through GiftPanelTest's helper and gives it; the wait ends
        // once the store holds a post gift for this moment.
        GiftPanelTest.tapGift(panel, "棒棒糖");
        panel.btnGiftGive.performClick();
        TestServer.waitFor(() -> !WalletRoutes.postGifts(server.store(), 2, moment.id).isEmpty());
        // Refreshing reloads the row so its avatar list includes the new gift; for a gift-mode
        // video the avatars open GiftListActivity.
        feed.refresh();
        tapRewarders(feed);
        Intent opened = started(feed);
        assertEquals(GiftListActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<GiftListActivity> gifts = Robolectric.buildActivity(GiftListActivity.class, opened).setup();
        screens.add(gifts);
        TestServer.waitFor(() -> gifts.get().findViewById(R.id.tv_record_title) != null);
        // The first record's title is the gift name with ×1, and its number field holds the
        // giver's name.
        assertEquals("棒棒糖 ×1", text(gifts.get().getWindow().getDecorView(), R.id.tv_record_title));
        assertEquals(me.username, text(gifts.get().getWindow().getDecorView(), R.id.tv_record_num));

        // A target id 1000 past the moment's has no gifts, so the screen's single fragment ends in
        // its empty state.
        ActivityController<GiftListActivity> none = Robolectric.buildActivity(GiftListActivity.class,
                new Intent().putExtra("target_id", moment.id + 1000).putExtra("from_type", 2)).setup();
        screens.add(none);
        TestServer.waitFor(() -> none.get().getSupportFragmentManager().getFragments().size() == 1
                && ((com.pelmevex.app21751.base.BaseFragment) none.get().getSupportFragmentManager().getFragments().get(0)).loadingView.isEmpty());
    }

    @Test
    public void aPaidRewardIsKeptOnThePostWithWhoGaveItAndItsOrderCountsOnce() {
        Store.User author = server.newUser();
        PaiRoutes.Moment rewarded = video(server.store(), author, "reward me well");
        rewarded.rewardMode = 1;
        Store.User me = server.signIn();
        NewDetailVideoFragment feed = openFeed();
        shown(feed).findViewById(R.id.imv_gift).performClick();
        ActivityController<RewardActivity> pay = Robolectric.buildActivity(RewardActivity.class, started(feed)).setup();
        screens.add(pay);
        // PAID for the next order makes the reward go through: the screen finishes, a toast
        // confirms, and the store records a reward from this user to the author with num 1.
        BillingService.answerNextOrder(BillingService.PAID);
        pay.get().findViewById(R.id.tv_pay).performClick();
        TestServer.waitFor(() -> pay.get().isFinishing());
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> rewards = WalletRoutes.rewards(server.store(), 2, rewarded.id);
        assertEquals(me.uid + " " + author.uid + " 1", rewards.get(0).get("uid") + " " + rewards.get(0).get("to_uid")
                + " " + rewards.get(0).get("num"));

        // Replaying the last paid order's id in a direct giveReward call gets an unpaid toast and
        // adds no second reward, so each order counts once.
        BillingService.Order used = BillingService.orders().get(BillingService.orders().size() - 1);
        new RewardApi<BaseResultEntity>().giveReward(author.uid, 2, rewarded.id, "1", used.id, new JsonCallback<BaseResultEntity>() {
        });
        TestServer.waitFor(() -> "打赏未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rewards.size());
    }

    @Test
    public void giftsAndRewardsToOneselfAreRefused() {
        Store.User me = server.signIn();
        // A gift-mode video by the signed-in user: the gift button only toasts, and no GiftDialog
        // is added.
        video(server.store(), me, "mine").rewardMode = 2;
        NewDetailVideoFragment feed = openFeed();
        shown(feed).findViewById(R.id.imv_gift).performClick();
        assertEquals("不能给自己送礼哦~", ShadowToast.getTextOfLatestToast());
        for (Fragment fragment : feed.getChildFragmentManager().getFragments()) {
            assertFalse(fragment instanceof GiftDialog);
        }
    }

    @Test
    public void aWideVideoGoesFullScreenAndBack() {
        PaiRoutes.Moment wide = video(server.store(), server.newUser(), "wide");
        // The size is given as 1920 by 1080, wider than tall.
        wide.width = 1920;
        wide.height = 1080;
        NewDetailVideoFragment feed = openFeed();
        View row = shown(feed);
        View body = row.findViewById(R.id.body);
        // Full screen moves the body view into the activity's content view, requests landscape and
        // hides ll_info; iv_tiny then moves it back into out_parent, requests portrait and shows
        // ll_info again.
        row.findViewById(R.id.iv_full_look).performClick();
        ViewGroup content = feed.getActivity().findViewById(android.R.id.content);
        assertTrue(body.getParent() == content);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, feed.getActivity().getRequestedOrientation());
        assertEquals(View.GONE, row.findViewById(R.id.ll_info).getVisibility());

        body.findViewById(R.id.iv_tiny).performClick();
        assertTrue(body.getParent() == row.findViewById(R.id.out_parent));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, feed.getActivity().getRequestedOrientation());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_info).getVisibility());
    }
}
