/*
 * Drives the single-recipient red-packet fragment inside a bare Robolectric host activity, against
 * the test server and billing service. open() waits for the base settings, passes the packet
 * entity under "red_packet_entity" and commits the fragment synchronously, so its views exist when
 * it returns. One test types a valid amount and wish and expects sending to become enabled. One
 * click must then place exactly one billing order, and the unpaid result must leave the screen
 * open. The other test puts per-packet limits on the server and checks the reason text and button
 * state at each bound.
 */
package com.pelmevex.app21751.wallet;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.packet.SendPacketEntity;
import com.pelmevex.app21751.fragment.chat.sendPersonRedPacketFragment;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import billing.BillingService;
import lib.app.core.util.SettingManager;

@RunWith(RobolectricTestRunner.class)
public class RedPacketSendTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Rule
    public final TapGates tapGates = new TapGates();

    private sendPersonRedPacketFragment open(SendPacketEntity packet) {
        // Opening the fragment before the base settings arrive would build it without them, so the
        // wait comes first.
        TestServer.waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null);
        Bundle args = new Bundle();
        args.putSerializable("red_packet_entity", packet);
        sendPersonRedPacketFragment fragment = sendPersonRedPacketFragment.newInstance(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow rather than commit, so the fragment's views and fields are ready for the
        // assertions as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void sendingARedPacketHandsTheTotalToBillingAndEndsUnpaid() {
        server.signIn();
        SendPacketEntity packet = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.PERSON, 7);
        sendPersonRedPacketFragment fragment = open(packet);
        // An empty amount must leave sending disabled.
        assertFalse(fragment.sendButton.isEnabled());

        fragment.moneyInput.setText("5.5");
        fragment.wishInput.setText("新年快乐");
        // The typed "5.5" is shown as a total with two decimals, "¥ 5.50".
        assertEquals("¥ 5.50", fragment.totalMoneyView.getText().toString());
        assertTrue(fragment.sendButton.isEnabled());
        // The order count is read before the click, so the check below proves that this one click
        // added exactly one order, whatever earlier tests left behind.
        int before = BillingService.orders().size();
        fragment.sendButton.performClick();
        // The toast marks the end of the payment round trip; reading the orders before it could
        // miss the new one.
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);

        List<BillingService.Order> orders = BillingService.orders();
        assertEquals(before + 1, orders.size());
        BillingService.Order order = orders.get(orders.size() - 1);
        // The amount reaches billing as typed, "5.5", not in the two-decimal display form.
        assertEquals("5.5", order.amount);
        assertEquals("新年快乐", order.subject);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // An unpaid result must not finish the host activity.
        assertFalse(fragment.getActivity().isFinishing());
    }

    @Test
    public void amountsOutsideTheSettingsLimitsCannotBeSent() {
        // The limits go into the server store, and refresh() pulls them into SettingManager, so
        // the fragment opened below has them in place.
        server.store().settings.put("package_chat_min", 1);
        server.store().settings.put("package_chat_max", 20);
        SettingManager.getInstance().refresh();
        sendPersonRedPacketFragment fragment = open(new SendPacketEntity(SendPacketEntity.RedPacketTargetType.PERSON, 7));
        TextView reason = fragment.reasonView;

        // 0.5 is under the minimum of 1, so the reason shows and sending stays off.
        fragment.moneyInput.setText("0.5");
        assertEquals(View.VISIBLE, reason.getVisibility());
        assertEquals("单个红包金额不可低于1.0元，请重新填写金额", reason.getText().toString());
        assertFalse(fragment.sendButton.isEnabled());

        // 20.01 is just over the maximum of 20; the same reason view changes its text to the upper
        // limit.
        fragment.moneyInput.setText("20.01");
        assertEquals("单个红包金额不可超过20.0元", reason.getText().toString());
        assertFalse(fragment.sendButton.isEnabled());

        fragment.moneyInput.setText("12.34");
        // The test expects a third decimal to be refused, so the field keeps "12.34"; that value
        // lies inside 1 to 20, so the reason hides and sending is enabled.
        fragment.moneyInput.getText().append("5");
        assertEquals("12.34", fragment.moneyInput.getText().toString());
        assertEquals(View.GONE, reason.getVisibility());
        assertTrue(fragment.sendButton.isEnabled());
        // Confirms the field checked above is the layout's send button and not some other view.
        assertEquals(R.id.btn_send, fragment.sendButton.getId());
    }
}
