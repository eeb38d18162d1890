/*
 * Binds the dating list adapters into a bare RecyclerView inside a plain activity and checks what
 * their rows show and do. The profile grid adapter shows badges and an info line, opens the
 * greeting dialog or a profile, sends guests to sign in, and has a retry footer. The footprint
 * adapter shows visit text with a coloured span and sends footer actions to a Handler. The top
 * adapter hosts a notice that can be closed for good. Profiles are JSON built by the profile
 * helper and parsed with fastjson. The test registers itself on the app bus, so its onEvent
 * methods collect posted events in order, and assertions read them by index.
 */
package com.pelmevex.app21751.dating;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.DatingHomeActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.entity.MeetRecordListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app21751.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app21751.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app21751.fragment.adapter.JiaoyouFragmentNoticeAdapter;
import com.pelmevex.app21751.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wedgit.dialog.GreetDialog;
import com.pelmevex.app21751.testing.Views;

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

import java.util.ArrayList;
import java.util.List;

import app.social.PaiGreetEvent;
import prefs.SharedPrefs;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DatingListsTest {
    @Rule
    public final TapGates tapGates = new TapGates();

    @ClassRule
    public static final TestServer server = new TestServer();
    private ActivityController<Activity> controller;
    private Activity activity;
    private RecyclerView list;
    /**
     * Filled by the bus callbacks in arrival order. Each test instance starts with an empty list.
     */
    public final List<Object> events = new ArrayList<>();

    /**
     * Receives the PaiGreetEvent posted when a greeting is picked in a GreetDialog.
     */
    public void onEvent(PaiGreetEvent event) {
        events.add(event);
    }

    /**
     * Receives plain string posts, such as the notice-closed signal.
     */
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void open() throws Exception {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        list = new RecyclerView(activity);
        // Attaching the RecyclerView as the content view gives it a window, so a layout pass can
        // create and bind rows.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Registering after setup and unregistering before teardown keeps bus posts from other
        // tests out of this instance's list.
        MyApplication.getBus().register(this);
    }

    @After
    public void close() throws Exception {
        MyApplication.getBus().unregister(this);
        controller.pause().stop().destroy();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition only finds rows that have been laid out, so a layout
        // pass is forced first. An unbound position yields null, and this line then throws.
        Views.layout(list, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Every profile has the same age, height, job and education. Only the vip flag, hot tag and
     * online flag vary, and the avatar is an empty string.
     */
    private static String profile(Store.User user, int vip, int hotTag, int online) {
        return "{\"user_id\":\"" + user.uid + "\",\"username\":\"" + user.username + "\",\"avatar\":\"\",\"age\":\"25岁\","
                + "\"height\":\"170cm\",\"job\":\"教师\",\"education\":\"本科\",\"gender\":2,\"is_vip\":" + vip
                + ",\"hot_tag\":" + hotTag + ",\"is_online\":" + online + "}";
    }

    @Test
    public void datingListShowsBadgesGreetsAndOpensADatingHome() {
        server.signIn();
        Store.User vip = server.newUser();
        Store.User popular = server.newUser();
        JiaoyouFragmentAdapter adapter = new JiaoyouFragmentAdapter(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.setAdapter(adapter);
        adapter.setData(JSON.parseObject("{\"feed\":[{\"type\":1,\"data\":" + profile(vip, 1, 0, 0) + "},{\"type\":1,\"data\":"
                + profile(popular, 0, 2, 1).replace("170cm", "") + "}]}", ModuleDataEntity.DataEntity.class));
        // Two profiles plus one footer row make three items.
        assertEquals(3, adapter.getItemCount());

        View first = row(0);
        assertEquals(vip.username, ((TextView) first.findViewById(R.id.tv_name_item_jiaoyou)).getText().toString());
        // The info line joins age, height and job with "·". The second profile has an empty
        // height, which is skipped, giving "25岁·教师".
        assertEquals("25岁·170cm·教师", ((TextView) first.findViewById(R.id.tv_info_item_jiaoyou)).getText().toString());
        ImageView payVip = first.findViewById(R.id.iv_payvip_item_jiaoyou);
        // is_vip 1 shows the paid-member icon and the vip mark. is_online 0 leaves
        // ll_line_item_jiaoyou gone, while the second profile (hot_tag 2, is_online 1) shows the
        // popular icon and the line.
        assertEquals(R.mipmap.ic_pay_memb, shadowOf(payVip.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_vip_item_jiaoyou).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ll_line_item_jiaoyou).getVisibility());
        View second = row(1);
        assertEquals("25岁·教师", ((TextView) second.findViewById(R.id.tv_info_item_jiaoyou)).getText().toString());
        assertEquals(R.mipmap.ic_pop_gril, shadowOf(((ImageView) second.findViewById(R.id.iv_payvip_item_jiaoyou)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, second.findViewById(R.id.iv_vip_item_jiaoyou).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_line_item_jiaoyou).getVisibility());

        // For a signed-in user, the hi button asks the server's "meet/hi-list" for that profile's
        // uid, then shows a GreetDialog.
        DatingTests.tap(first.findViewById(R.id.iv_hi_item_jiaoyou));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GreetDialog);
        GreetDialog dialog = (GreetDialog) ShadowDialog.getLatestDialog();
        List<Store.Hit> asked = server.store().hits("meet/hi-list");
        assertEquals(String.valueOf(vip.uid), asked.get(asked.size() - 1).params.get("uid"));
        LinearLayout greets = dialog.findViewById(R.id.ll_greets);
        assertEquals(3, greets.getChildCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_vip).getVisibility());
        // Picking the choice at child index 1 posts a PaiGreetEvent with greet id 2, the list's
        // tag and the profile's uid.
        greets.getChildAt(1).performClick();
        PaiGreetEvent picked = (PaiGreetEvent) events.get(0);
        assertEquals("TopJiaoYouFragment", picked.getTag());
        assertEquals(vip.uid, picked.getUserId());
        assertEquals(2, picked.getGreetId());

        // Tapping the row itself opens DatingHomeActivity, passing the uid as a string extra.
        DatingTests.tap(second);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(popular.uid), home.getStringExtra("user_id"));
    }

    @Test
    public void datingListSendsAGuestToSignInAndItsFooterRetries() {
        // No sign-in happens here, so the hi tap starts LoginActivity instead of showing
        // greetings.
        JiaoyouFragmentAdapter adapter = new JiaoyouFragmentAdapter(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.setAdapter(adapter);
        adapter.setData(JSON.parseObject("{\"feed\":[{\"type\":1,\"data\":" + profile(server.newUser(), 0, 0, 0) + "}]}",
                ModuleDataEntity.DataEntity.class));
        DatingTests.tap(row(0).findViewById(R.id.iv_hi_item_jiaoyou));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A one-element array lets the lambda count calls, since a local int cannot be changed
        // from inside it.
        int[] loads = {0};
        adapter.setOnLoadMoreListener(() -> loads[0]++);
        // After footer state 1106, the footer row (position 1, after the single profile) shows the
        // retry text. Tapping it calls the load-more listener exactly once.
        adapter.setFooterState(1106);
        TextView retry = row(1).findViewById(R.id.tv_footer_again);
        assertEquals(View.VISIBLE, retry.getVisibility());
        DatingTests.tap(retry);
        assertEquals(1, loads[0]);
    }

    @Test
    public void footprintsShowVisitsGreetAndHandFooterTapsToTheirScreen() {
        server.signIn();
        Store.User visitor = server.newUser();
        List<Integer> messages = new ArrayList<>();
        // Records the what of every message the adapter sends, in the order they are handled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
        DatingFootprintAdapter adapter = new DatingFootprintAdapter(activity, 1, handler);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        List<MeetRecordListEntity> records = new ArrayList<>();
        records.add(JSON.parseObject("{\"user\":{\"data\":" + profile(visitor, 1, 0, 0) + "},\"times_desc\":\"来访12次\","
                + "\"last_access_desc\":\"2天前\"}", MeetRecordListEntity.class));
        adapter.setData(records);
        // One visit record plus the footer row.
        assertEquals(2, adapter.getItemCount());

        View first = row(0);
        TextView visits = first.findViewById(R.id.num_item_dating_footprint);
        // The visit count and last-visit text are joined with " · ". In "来访12次" the characters at
        // indexes 2 and 3 are "12", so the span runs from 2 to 4 and colours just the number.
        assertEquals("来访12次 · 2天前", visits.getText().toString());
        ForegroundColorSpan[] spans = ((android.text.Spanned) visits.getText()).getSpans(0, visits.length(), ForegroundColorSpan.class);
        assertEquals(2, ((android.text.Spanned) visits.getText()).getSpanStart(spans[0]));
        assertEquals(4, ((android.text.Spanned) visits.getText()).getSpanEnd(spans[0]));
        // gender 2 picks the girl icon, and is_vip 1 shows the vip mark.
        assertEquals(R.mipmap.icon_gril, shadowOf(((ImageView) first.findViewById(R.id.iv_sex_dating_footprint)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, first.findViewById(R.id.vip_item_dating_footprint).getVisibility());
        assertEquals("本科", ((TextView) first.findViewById(R.id.education_item_dating_footprint)).getText().toString());

        DatingTests.tap(first.findViewById(R.id.tv_option_dating_footprint));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GreetDialog);
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_greets)).getChildAt(0).performClick();
        // A greeting started from this list carries the "DatingFootprintActivity" tag.
        assertEquals("DatingFootprintActivity", ((PaiGreetEvent) events.get(0)).getTag());

        // The load-more tap sends 1104. After state 1106, the retry tap sends 1106. Idling the
        // looper delivers both queued messages before the list is compared.
        row(1).findViewById(R.id.tv_footer_loadmore).performClick();
        adapter.updateFooterState(1106);
        row(1).findViewById(R.id.tv_footer_again).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1104, 1106), messages);

        // State 1105 switches the footer to its no-more text.
        adapter.updateFooterState(1105);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.tv_footer_nomore).getVisibility());
        DatingTests.tap(row(0));
        assertEquals(String.valueOf(visitor.uid), shadowOf(activity).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void datingNoticeClosesOnce() {
        // The flag is set to true first, so the notice item is allowed to show.
        SharedPrefs.getInstance().putBoolean("show_meet_notice", true);
        List<ModuleItemEntity> items = JSON.parseArray("[{\"type\":2108,\"data\":{\"icon\":\"\",\"content\":\"交友须知：请文明交友\","
                + "\"show_close\":1}}]", ModuleItemEntity.class);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        JiaoyouFragmentTopAdapter adapter = new JiaoyouFragmentTopAdapter(activity, new RecyclerView.RecycledViewPool(), layoutManager);
        list.setAdapter(adapter);
        // The single item of type 2108 becomes one JiaoyouFragmentNoticeAdapter inside the top
        // adapter.
        adapter.addItems(items);
        assertEquals(1, adapter.findAdapters(JiaoyouFragmentNoticeAdapter.class).size());
        View notice = row(0);
        assertEquals("交友须知：请文明交友", ((TextView) notice.findViewById(R.id.tv_tip_jiaoyou)).getText().toString());

        // Closing writes false to the flag and posts "close_meet_notice" on the bus.
        notice.findViewById(R.id.iv_close_tip_jiaoyou).performClick();
        assertFalse(SharedPrefs.getInstance().getBoolean("show_meet_notice", true));
        assertEquals("close_meet_notice", events.get(0));
        adapter.removeNoticeAdapter();
        assertTrue(adapter.findAdapters(JiaoyouFragmentNoticeAdapter.class).isEmpty());
        // Once the notice has been closed and removed, resetting with the same items still adds no
        // notice adapter.
        adapter.resetItems(items);
        assertTrue(adapter.findAdapters(JiaoyouFragmentNoticeAdapter.class).isEmpty());
    }
}
