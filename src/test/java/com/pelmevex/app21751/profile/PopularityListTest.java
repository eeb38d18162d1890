/*
 * Checks the popularity ranking screen for a user, with gifts seeded into that user's wallet
 * through received(). The screen starts with the owner's uid and shows a ranking list in the first
 * of two pages, a rules link, and a bottom support bar. What the bar shows depends on the viewer:
 * it is hidden on one's own ranking, shows a login prompt when signed out, and otherwise shows
 * one's rank and contribution.
 */
package com.pelmevex.app21751.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.PopularityListActivity;
import com.pelmevex.app21751.activity.WebviewActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class PopularityListTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /** A gift the owner received, as the wallet's gift/send records it. */
    private static void received(Store.User owner, Store.User giver, String gift, int num) {
        // Builds the record with kind 0, gift name, count, the giver's username and the current
        // time to the minute. LinkedHashMap keeps the fields in that order.
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("kind", 0);
        record.put("name", gift);
        record.put("num", num);
        record.put("username", giver.username);
        record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        WalletRoutes.wallet(server.store(), owner.uid).gifts.add(record);
    }

    private static PopularityListActivity open(Store.User owner) {
        // The uid is passed as an int extra, unlike the home page, which takes it as a string.
        return Robolectric.buildActivity(PopularityListActivity.class, new Intent().putExtra("uid", owner.uid)).setup().get();
    }

    @Test
    public void rankingListsGiversByPopularityAndTheSupportBarShowsMyPlace() {
        Store.User me = server.signIn();
        Store.User owner = server.newUser();
        Store.User fan = server.newUser();
        // fan gives three hearts and me two roses, yet me ranks first with 10. So the ranking
        // weighs gifts by kind, not by count alone.
        received(owner, fan, "爱心", 3);
        received(owner, me, "玫瑰", 2);
        PopularityListActivity activity = open(owner);
        assertEquals(View.VISIBLE, activity.rl_bottom_layout.getVisibility());
        assertEquals(2, activity.vp_content.getAdapter().getCount());
        // The rank loads after setup. The bar then shows first place, 10 popularity contributed,
        // and 我 as the name instead of my username.
        TestServer.waitFor(() -> "第1名".equals(activity.tv_num.getText().toString()));
        assertEquals("已为TA贡献10人气", activity.tv_content.getText().toString());
        assertEquals("我", activity.tv_name.getText().toString());

        // Takes the list from the first attached fragment and lays it out so row 0 can be read.
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_content);
        Views.layout(list, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(me.username, ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("10人气", ((TextView) first.findViewById(R.id.tv_hot)).getText().toString());

        // The rules link opens a web view at the popularity rules page.
        activity.tv_right.performClick();
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("https://example.com/gift/popularity-rules", rules.getStringExtra("url"));
        // Going to support closes the ranking with RESULT_OK.
        activity.ll_go_support.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ownRankingHasNoSupportBar() {
        Store.User me = server.signIn();
        // Viewing one's own ranking hides the support bar.
        assertEquals(View.GONE, open(me).rl_bottom_layout.getVisibility());
    }

    @Test
    public void signedOutSupportGoesToLogin() {
        Store.User owner = server.newUser();
        PopularityListActivity activity = open(owner);
        // Signed out, the bar shows a login prompt instead of a rank. Tapping it starts login and,
        // unlike the signed-in case, leaves the ranking open.
        TestServer.waitFor(() -> activity.tv_nologin_text.getVisibility() == View.VISIBLE);
        assertEquals("登录后为TA助力", activity.tv_nologin_text.getText().toString());
        activity.ll_go_support.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
