/*
 * Drives AllCouponFragment against the stub server. The class-wide TestServer signs a user in.
 * WalletRoutes gives access to that user's coupon list, which the test fills and later empties to
 * change what the server returns. The text and click helpers scroll and lay out the list before
 * touching a row. The test then loads the next page, filters, selects and deletes coupons, and
 * opens the history screen, waiting on adapter counts after each request.
 */
package com.pelmevex.app21751.wallet;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.coupon.CouponHistoryActivity;
import com.pelmevex.app21751.fragment.coupon.AllCouponFragment;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Rule
    public final TapGates tapGates = new TapGates();

    /**
     * An id of 0 reads the row's root view as the TextView; this is how the footer row at position
     * 10 is read.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        // Scrolling first and then laying out at 1080 by 1920 binds the target row; otherwise the
        // holder is null and the assertion below names the missing position.
        Views.layout(list, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return ((TextView) (id == 0 ? holder.itemView : holder.itemView.findViewById(id))).getText().toString();
    }

    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Views.layout(list, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void myCouponsPageFilterAndDeleteTheSelected() {
        Store.User me = server.signIn();
        List<Map<String, Object>> coupons = WalletRoutes.wallet(server.store(), me.uid).coupons;
        // Twelve coupons whose expire values fall as id rises, from 99 for coupon 1 to 88 for
        // coupon 12, so any ordering by expire reverses the id order.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> coupon = new LinkedHashMap<>();
            coupon.put("id", i);
            coupon.put("type", 2);
            coupon.put("name", "券" + i);
            coupon.put("cash", String.valueOf(i));
            coupon.put("store_name", "小店");
            coupon.put("expire_text", "有效期至12月31日");
            coupon.put("expire", 100L - i);
            coupons.add(coupon);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AllCouponFragment fragment = new AllCouponFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        RecyclerView list = root.findViewById(R.id.coupon_recycler_view);
        RecyclerView menu = root.findViewById(R.id.menu_recycler_view);
        // Eleven rows means ten coupons plus the footer, which position 10 reads below.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("券1", text(list, 0, R.id.tv_coupon_name));
        assertEquals(3, menu.getAdapter().getItemCount());

        assertEquals("上拉加载更多", text(list, 10, 0));
        // Tapping the footer loads the next page. Thirteen rows is twelve coupons plus the footer,
        // whose text then changes.
        click(list, 10);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("没有更多了", text(list, 12, 0));

        click(menu, 1);
        // Menu item 1 reloads the list. The wait needs both a full first page and coupon 12's cash
        // on top, so it cannot pass on the old list.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11 && "12".equals(text(list, 0, R.id.tv_coupon_cash)));

        root.findViewById(R.id.edit_button).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.edit_layout).getVisibility());
        root.findViewById(R.id.select_all_layout).performClick();
        TextView delete = root.findViewById(R.id.delete_button);
        // Select-all counts the ten loaded coupons, not the twelve on the server.
        assertEquals("删除(10)", delete.getText().toString());
        // A second tap on select-all clears the selection before two rows are picked by hand.
        root.findViewById(R.id.select_all_layout).performClick();
        click(list, 0);
        click(list, 1);
        assertEquals("删除(2)", delete.getText().toString());
        // Advancing the looper clock one second before this tap, and before the later ones, spaces
        // it from the clicks before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        delete.performClick();
        // The server's list must shrink from 12 to 10 first. The screen then drops to 9 rows,
        // leaves edit mode and shows the coupon with cash 10 first.
        TestServer.waitFor(() -> coupons.size() == 10);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 9);
        assertEquals(View.GONE, root.findViewById(R.id.edit_layout).getVisibility());
        assertEquals("10", text(list, 0, R.id.tv_coupon_cash));

        // With the server list emptied, reloading through menu item 0 leaves a single row.
        coupons.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(menu, 0);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(R.id.history_button).performClick();
        // The history button is expected to start CouponHistoryActivity, read from the host's
        // queue of started activities.
        assertEquals(CouponHistoryActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
