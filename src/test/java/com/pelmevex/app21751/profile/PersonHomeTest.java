/*
 * Drives the user home page against a test server whose store is seeded per test with users,
 * threads, gifts, follows and blacklists. open() starts the page for a uid and returns once the
 * loading view hides. header() forces a layout of the header list to read its first row. click()
 * taps a view and then drains the main looper, so work posted by the handler runs before the next
 * assertion. The tests cover another user's page, greetings, the share sheet and blacklist, being
 * blocked, signed-out redirects, deep links, cover, signature and avatar edits, and gifts.
 */
package com.pelmevex.app21751.profile;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.ChatActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.CropImageActivity;
import com.pelmevex.app21751.activity.My.EditPersonInfoActivity;
import com.pelmevex.app21751.activity.My.PersonBgChangeActivity;
import com.pelmevex.app21751.activity.My.PersonDetailActivity;
import com.pelmevex.app21751.activity.My.PersonHomeActivity;
import com.pelmevex.app21751.activity.My.SignatureActivity;
import com.pelmevex.app21751.activity.photo.PhotoActivity;
import com.pelmevex.app21751.fragment.person.BlendFragment;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wedgit.dialog.GreetDialog;
import com.pelmevex.app21751.wedgit.dialog.ShareDialog;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app21751.testing.Views;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lib.base.core.config.ImageConfig;
import lib.common.account.session.UserSession;
import stubserver.ForumRoutes;
import stubserver.ProfileRoutes;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class PersonHomeTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Before
    public void openClickGate() throws Exception {
        // Runs TapGates.reopen before every test. The avatar test calls it again mid-way, before
        // its later tap on the cropper.
        TapGates.reopen();
    }

    private static PersonHomeActivity open(Store.User user) {
        // The uid goes in as a string extra under USER_ID. The method returns only after the
        // loading view stops showing, so the header and tabs hold the server's data.
        PersonHomeActivity activity = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra(PersonHomeActivity.USER_ID, String.valueOf(user.uid))).setup().get();
        TestServer.waitFor(() -> !activity.loadingView.isShowing());
        return activity;
    }

    private static View header(PersonHomeActivity activity) {
        RecyclerView list = activity.rv_header;
        // Measures 1080 wide and at most 3000 tall, then lays out, so adapter position 0 has a
        // view holder. Tests call this again after each change, so rebound text is read from a
        // fresh layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // performClick runs the listener at once, but anything it posts to the main looper waits
        // until idle() drains it.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void othersHomeShowsHeaderAndTabsAndFollowsChatsAndUnfollows() {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        // other gets a signature, one thread and one received gift of two roses from me. These
        // feed the header signature, the feed tab and the popularity count.
        other.sign = "爱旅行";
        ForumRoutes.Thread thread = new ForumRoutes.Thread();
        thread.tid = 900;
        thread.authorid = other.uid;
        thread.subject = "周末去爬山";
        server.store().<ForumRoutes.Thread>list("forum.threads").add(thread);
        WalletRoutes.wallet(server.store(), other.uid).gifts.add(StubServer.map("kind", 0, "name", "玫瑰", "num", 2,
                "username", me.username, "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        PersonHomeActivity activity = open(other);
        assertEquals(other.username, text(header(activity), R.id.tv_name));
        assertEquals("爱旅行", text(header(activity), R.id.tv_signature));
        // Fans and follows are 0 because none are seeded. Popularity 10 comes from the two roses,
        // the same figure PopularityListTest shows for two roses.
        assertEquals("粉丝 0 · 关注 0 · 人气 10", text(header(activity), R.id.tv_counts));
        assertEquals(3, activity.mViewPager.getAdapter().getCount());
        // The feed list lives in the BlendFragment's view, found by type among the attached
        // fragments.
        RecyclerView feed = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BlendFragment).findFirst().get().getView().findViewById(R.id.rv_content);
        // Waits for more than one item, then lays the list out so Views.shows can look through the
        // bound rows for the thread subject.
        TestServer.waitFor(() -> feed.getAdapter().getItemCount() > 1);
        Views.layout(feed, 1920);
        assertTrue(Views.shows(feed, "周末去爬山"));
        assertEquals(View.VISIBLE, activity.ll_follow_operation.getVisibility());
        assertEquals(View.VISIBLE, activity.ll_sayhi.getVisibility());

        // Following swaps the follow button for the unfollow one once the server answers, and the
        // follow is stored.
        click(activity.ll_follow_operation);
        TestServer.waitFor(() -> activity.ll_unfollow_operation.getVisibility() == View.VISIBLE);
        assertTrue(ProfileRoutes.follows(server.store(), me.uid).contains(other.uid));

        click(activity.findViewById(R.id.tv_chat_operation));
        // The chat intent carries the other user's uid as a string and their username under
        // nickname.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(other.uid), chat.getStringExtra("uid"));
        assertEquals(other.username, chat.getStringExtra("nickname"));

        // Unfollowing goes through a popup. The first tap opens it and tapping its view confirms.
        // Only then is the follow removed and the follow button shown again.
        click(activity.ll_unfollow_operation);
        assertTrue(activity.unfollowPopup.isShowing());
        click(activity.unfollowPopupView);
        TestServer.waitFor(() -> activity.ll_follow_operation.getVisibility() == View.VISIBLE);
        assertFalse(ProfileRoutes.follows(server.store(), me.uid).contains(other.uid));
    }

    @Test
    public void sayHiSendsThePickedGreeting() {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        PersonHomeActivity activity = open(other);
        click(activity.ll_sayhi);
        // The greet dialog appears asynchronously, so the test waits until it is the latest
        // dialog.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GreetDialog);
        GreetDialog dialog = (GreetDialog) ShadowDialog.getLatestDialog();
        LinearLayout greets = dialog.findViewById(R.id.ll_greets);
        // Three greeting choices. The second is tapped, and its text is kept to compare with what
        // the server stored.
        assertEquals(3, greets.getChildCount());
        String picked = ((TextView) greets.getChildAt(1)).getText().toString();
        click(greets.getChildAt(1));
        TestServer.waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // The last entry in the store's greets list is the one just sent. It records sender uid,
        // recipient uid and the picked text.
        List<Map<String, Object>> greetsSent = server.store().list("greets");
        Map<String, Object> greet = greetsSent.get(greetsSent.size() - 1);
        assertEquals(me.uid, greet.get("uid"));
        assertEquals(other.uid, greet.get("to_uid"));
        assertEquals(picked, greet.get("message"));

        click(activity.findViewById(R.id.tv_chat_operation));
        // Builds the chat screen from the intent the home page started. Its last message must be
        // my username, a full-width colon, then the greeting.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(me.username + "：" + picked, chat.adapter.getItem(chat.adapter.getCount() - 1));
    }

    @Test
    public void shareSheetReportsAndPutsOnAndTakesOffTheBlacklist() {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        // A mutual follow is set up first, so the test can check that blacklisting removes both
        // directions.
        ProfileRoutes.follows(server.store(), me.uid).add(other.uid);
        ProfileRoutes.follows(server.store(), other.uid).add(me.uid);
        PersonHomeActivity activity = open(other);
        click(activity.rl_share);
        // The test holds this dialog instance across later opens of the sheet and taps its views
        // directly.
        ShareDialog share = activity.shareDialog;
        assertTrue(share.isShowing());
        assertEquals(View.VISIBLE, share.findViewById(R.id.tv_share_report).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.tv_share_unfollow).getVisibility());
        click(share.findViewById(R.id.tv_share_copy));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copying puts the profile link, with the uid as a query parameter, on the clipboard.
        assertEquals("https://example.com/user/home?uid=" + other.uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(activity.rl_share);
        click(share.findViewById(R.id.tv_share_report));
        TestServer.waitFor(() -> !server.store().list("reports").isEmpty());
        // The first stored report names the viewed user's uid as a string.
        Map<String, Object> report = (Map<String, Object>) server.store().list("reports").get(0);
        assertEquals(String.valueOf(other.uid), report.get("uid"));

        click(activity.rl_share);
        TextView blacklist = share.findViewById(R.id.tv_share_blacklist);
        assertEquals("加入黑名单", blacklist.getText().toString());
        click(blacklist);
        // Adding to the blacklist needs confirmation through a two-button dialog. Removing below
        // is a single tap.
        Custom2btnDialog confirm = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        click(confirm.getConfirmButton());
        TestServer.waitFor(() -> ProfileRoutes.blacklist(server.store(), me.uid).contains(other.uid));
        // inBlacklist becomes 1 after the server takes the entry. Both follows from the setup are
        // gone by then.
        TestServer.waitFor(() -> activity.inBlacklist == 1);
        assertFalse(ProfileRoutes.follows(server.store(), me.uid).contains(other.uid));
        assertFalse(ProfileRoutes.follows(server.store(), other.uid).contains(me.uid));

        click(activity.rl_share);
        // The same view now offers removal from the blacklist.
        assertEquals("移出黑名单", blacklist.getText().toString());
        click(blacklist);
        TestServer.waitFor(() -> !ProfileRoutes.blacklist(server.store(), me.uid).contains(other.uid));
    }

    @Test
    public void aUserWhoBlockedTheViewerShowsOnlyTheNoticeAndRefusesTheFollow() {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        // other has blacklisted me, so the home shows only the block notice, with no operation bar
        // and no pager.
        ProfileRoutes.blacklist(server.store(), other.uid).add(me.uid);
        PersonHomeActivity activity = open(other);
        assertEquals(View.VISIBLE, activity.ll_blacklist.getVisibility());
        assertEquals("对方已将你拉黑，无法查看其主页", activity.tv_black_msg.getText().toString());
        assertEquals(View.GONE, activity.ll_userinfo_operation.getVisibility());
        assertEquals(View.GONE, activity.mViewPager.getVisibility());
        // Counts follow requests before calling followUser directly. The refusal toast is already
        // showing on return and the count is unchanged, so no request went out.
        int follows = server.store().hits("user/follow").size();
        activity.followUser();
        assertEquals("对方拒绝了你的关注", ShadowToast.getTextOfLatestToast());
        assertEquals(follows, server.store().hits("user/follow").size());
    }

    @Test
    public void signedOutViewerIsSentToLoginForEachAction() {
        // No sign-in here: the viewed user exists, but the viewer is signed out.
        Store.User other = server.newUser();
        PersonHomeActivity activity = open(other);
        int follows = server.store().hits("user/follow").size();
        // Follow, chat and gift each start login with PERSON_HOME set to 1. None of them reaches
        // the follow route.
        for (int id : new int[]{R.id.ll_follow_operation, R.id.tv_chat_operation, R.id.ll_like}) {
            click(activity.findViewById(id));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("PERSON_HOME", 0));
        }
        assertEquals(follows, server.store().hits("user/follow").size());
    }

    @Test
    public void linkWithoutUidOpensTheOwnHomeOrLogin() {
        // A deep link without a uid. Signed out, the page finishes and opens login. Signed in, it
        // loads the viewer's own home.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app21751://user/home"));
        PersonHomeActivity signedOut = Robolectric.buildActivity(PersonHomeActivity.class, link).setup().get();
        assertTrue(signedOut.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        Store.User me = server.signIn();
        PersonHomeActivity own = Robolectric.buildActivity(PersonHomeActivity.class, link).setup().get();
        TestServer.waitFor(() -> !own.loadingView.isShowing());
        // The own home shows the edit button instead of the follow and chat bar, and hides the
        // greeting.
        assertEquals(me.uid, own.userId);
        assertEquals(View.VISIBLE, own.ll_userinfo_edit.getVisibility());
        assertEquals(View.GONE, own.ll_userinfo_operation.getVisibility());
        assertEquals(View.GONE, own.ll_sayhi.getVisibility());
        click(own.ll_userinfo_edit);
        assertEquals(PersonDetailActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());

        // A meet_vip entry for me changes where the edit button leads: EditPersonInfoActivity with
        // type 3, not PersonDetailActivity.
        server.store().<Integer, String>map("meet_vip").put(me.uid, "2099-12-31");
        PersonHomeActivity member = open(me);
        click(member.ll_userinfo_edit);
        Intent edit = shadowOf(member).getNextStartedActivity();
        assertEquals(EditPersonInfoActivity.class.getName() + " 3", edit.getComponent().getClassName() + " " + edit.getIntExtra("type", 0));
    }

    @Test
    public void linkWithANonNumericUidShowsTheFailedPageAndShareDoesNothing() {
        server.signIn();
        // 12abc is not a number, so userId stays 0 and the failed view shows while the activity
        // stays open.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app21751://user/home?uid=12abc"));
        PersonHomeActivity activity = Robolectric.buildActivity(PersonHomeActivity.class, link).setup().get();
        assertEquals(0, activity.userId);
        assertTrue(activity.loadingView.isFailedShowing());
        assertFalse(activity.isFinishing());

        click(activity.rl_share);
        // With no user loaded, the share tap leaves shareDialog null.
        assertNull(activity.shareDialog);
    }

    @Test
    public void ownHomeShowsTheNewCoverAndSignature() {
        Store.User me = server.signIn();
        PersonHomeActivity home = open(me);
        PersonBgChangeActivity change = Robolectric.buildActivity(PersonBgChangeActivity.class,
                new Intent().putExtra(PersonBgChangeActivity.SELECT_BG_INDEX, 2)).setup().get();
        change.rl_change.performClick();
        // The change screen finishes once the server accepts the cover. The home opened earlier is
        // then checked directly.
        TestServer.waitFor(change::isFinishing);
        android.widget.ImageView cover = header(home).findViewById(R.id.iv_cover);
        assertEquals(R.mipmap.bg_webp_3, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // The signature screen starts with no extras. Saving finishes it, and the home header
        // shows the new text.
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        signature.edit_signature.setText("新的签名");
        click(signature.btn_save);
        TestServer.waitFor(signature::isFinishing);
        assertEquals("新的签名", text(header(home), R.id.tv_signature));
    }

    /** The address a drawee view was given last. */
    private static boolean showsPicture(SimpleDraweeView view, String url) {
        // Matches the url against the controller's text form. A view that has no controller
        // returns false.
        return view.getController() != null && view.getController().toString().contains(url);
    }

    @Test
    public void avatarPickedAndCroppedOnTheDetailPageShowsThereAndOnTheOwnHome() throws IOException {
        Store.User me = server.signIn();
        PersonHomeActivity home = open(me);
        // Writes a 400 by 300 JPEG into the public pictures folder, where the photo picker's first
        // entry finds it. The crop output path is set to crop.jpg beside it.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.jpg"))) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageConfig.cropPath = new File(pictures, "crop.jpg").getPath();
        PersonDetailActivity detail = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        // The avatar flow is a chain: detail starts the picker, the picker's result makes detail
        // start the cropper, and the cropper's result starts the upload. Robolectric does not
        // return results by itself, so each one is handed back with receiveResult.
        click(detail.findViewById(R.id.avatar_view));
        Intent pick = shadowOf(detail).getNextStartedActivity();
        PhotoActivity picker = Robolectric.buildActivity(PhotoActivity.class, pick).setup().get();
        click(((LinearLayout) picker.findViewById(R.id.ll_photos)).getChildAt(0));
        click(picker.findViewById(R.id.tv_confirm));
        shadowOf(detail).receiveResult(pick, shadowOf(picker).getResultCode(), null);

        Intent crop = shadowOf(detail).getNextStartedActivity();
        // The cropper is given the path of the file picked above.
        assertEquals(new File(pictures, "me.jpg").getPath(), crop.getStringExtra("path"));
        // visible() attaches the window, so the crop screen's views are laid out before OK is
        // tapped.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().visible().get();
        TapGates.reopen();
        click(cropper.findViewById(R.id.btn_ok));
        shadowOf(detail).receiveResult(crop, shadowOf(cropper).getResultCode(), null);
        // the server keeps the avatar before its answer reaches the app: wait for the session to take it
        TestServer.waitFor(() -> !me.avatar.isEmpty() && me.avatar.equals(UserSession.getInstance().getAvatar()));
        List<Map<String, Object>> uploads = server.store().list("uploads");
        // The last upload is named crop.jpg: the cropped file, not the picked one.
        assertEquals("crop.jpg", uploads.get(uploads.size() - 1).get("name"));
        assertTrue(showsPicture(detail.img_head, me.avatar));
        // The own home, opened before the change, shows the new avatar once its header rebinds.
        TestServer.waitFor(() -> showsPicture(header(home).findViewById(R.id.sdv_avatar), me.avatar));
    }

    @Test
    public void giftNeedsLoginAndOpensTheGiftPanel() {
        // Signed in, the gift button opens GiftDialog as a fragment and starts no activity, unlike
        // the signed-out redirect.
        server.signIn();
        Store.User other = server.newUser();
        PersonHomeActivity activity = open(other);
        click(activity.findViewById(R.id.ll_like));
        assertNotNull(activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GiftDialog).findFirst().orElse(null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
