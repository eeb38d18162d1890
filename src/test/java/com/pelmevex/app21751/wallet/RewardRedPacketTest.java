/*
 * Opens the reward red-packet detail screen with an EnvelopeDetail passed as the "data" extra,
 * then checks what the screen shows and where its buttons lead. packet() builds a fresh base
 * packet on each call, so every case changes only its own copy: status 1 with a money award,
 * status 7 expired, or a coupon award. Navigation is checked through Robolectric's record of the
 * next started activity, which shows where each tap goes without launching the target.
 */
package com.pelmevex.app21751.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.RedPacketListActivity;
import com.pelmevex.app21751.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app21751.activity.coupon.CouponDesActivity;
import com.pelmevex.app21751.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardRedPacketTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * setup() runs the activity through to resumed, so its views are already filled from the extra
     * when this returns.
     */
    private static RewardRedPackDetailActivity open(EnvelopeDetail packet) {
        return Robolectric.buildActivity(RewardRedPackDetailActivity.class, new Intent().putExtra("data", packet)).setup().get();
    }

    private static String text(RewardRedPackDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A status-1 packet with an award of 8.88 yuan, the base for every case in both tests.
     */
    private static EnvelopeDetail packet() {
        EnvelopeDetail packet = new EnvelopeDetail();
        packet.status = 1;
        packet.packetName = "新年红包";
        packet.brand_name = "好味小店";
        packet.brand_desc = "开业十年，感谢有你";
        packet.award_name = "8.88";
        packet.award_name_unit = "元";
        packet.foot = "已存入钱包";
        return packet;
    }

    @Test
    public void rewardPacketShowsItsAwardAndLeadsToTheWalletOnceSignedIn() {
        EnvelopeDetail packet = packet();
        EnvelopeDetail.MyImage story = new EnvelopeDetail.MyImage();
        story.url = "https://example.com/story.png";
        // With a one-image story of type 1, the test expects the movable group to start open and
        // the brand-name layout to show after a tap on the bottom body.
        packet.story_items = Collections.singletonList(story);
        packet.story_type = 1;
        RewardRedPackDetailActivity screen = open(packet);

        assertEquals("新年红包", text(screen, R.id.tv_packet_name));
        assertEquals("开业十年，感谢有你", text(screen, R.id.tv_brand_desc));
        assertEquals("好味小店", text(screen, R.id.tv_brand_name));
        // The award name and unit are joined with no space: "8.88" and "元" give "8.88元".
        assertEquals("8.88元", text(screen, R.id.tv_money));
        assertEquals("已存入钱包", text(screen, R.id.tv_reply_jiangli));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_expire).getVisibility());
        assertTrue(screen.moveGroupView.isOpen());
        screen.bottomBody.performClick();
        assertEquals(View.VISIBLE, screen.brandNameLayout.getVisibility());

        // The same tap leads to login while signed out and to the wallet after signIn() on the
        // same screen, so the sign-in check happens when the icon is tapped.
        screen.shareIcon.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        server.signIn();
        screen.shareIcon.performClick();
        assertEquals(MyWalletDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.goToAccount.performClick();
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
        // The records list is opened with type 0.
        assertEquals(0, records.getIntExtra("type", -1));
    }

    @Test
    public void anExpiredPacketShowsNoAwardAndACouponLeadsToItsDetail() {
        EnvelopeDetail expired = packet();
        // Status 7 is the expired case: the expiry line shows, and both the money and the account
        // button hide.
        expired.status = 7;
        RewardRedPackDetailActivity screen = open(expired);
        TextView expire = screen.findViewById(R.id.tv_expire);
        assertEquals(View.VISIBLE, expire.getVisibility());
        assertTrue(expire.getText().toString().startsWith("该红包已过期"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_money).getVisibility());
        assertEquals(View.GONE, screen.goToAccount.getVisibility());
        Spanned link = (Spanned) expire.getText();
        // Fires the first ClickableSpan in the expiry text directly, as a tap on the link would,
        // and expects the records list to open.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(expire);
        assertEquals(RedPacketListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        EnvelopeDetail withCoupon = packet();
        // A coupon award of type 2 switches the screen to the coupon form: a type label, the
        // coupon name in the packet-name view and the validity text in the description.
        withCoupon.award_coupon = new EnvelopeDetail.AwardCoupon();
        withCoupon.award_coupon.type = 2;
        withCoupon.award_coupon.user_coupon_id = 31;
        withCoupon.award_coupon.cash = "20";
        withCoupon.award_coupon.name = "满100减20";
        withCoupon.award_coupon.expire_text = "12月31日前有效";
        RewardRedPackDetailActivity couponScreen = open(withCoupon);
        assertEquals("现金核销券", text(couponScreen, R.id.tv_name_red_coupon));
        assertEquals("满100减20", text(couponScreen, R.id.tv_packet_name));
        assertEquals("12月31日前有效", text(couponScreen, R.id.tv_award_desc));
        // The account button now opens the coupon's detail and passes user_coupon_id 31 as
        // "coupon_id".
        couponScreen.goToAccount.performClick();
        Intent coupon = shadowOf(couponScreen).getNextStartedActivity();
        assertEquals(CouponDesActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals(31, coupon.getIntExtra("coupon_id", 0));
    }
}
