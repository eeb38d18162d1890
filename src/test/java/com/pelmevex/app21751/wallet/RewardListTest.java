/*
 * Fills the test server with twelve rewards for one post, opens the reward-list dialog for that
 * post and checks how the first page is laid out. The dialog takes the post id and type from its
 * arguments and loads page 1 from the "reward/list" route. It lists money rewards before gold ones
 * and ends with a load-more footer.
 */
package com.pelmevex.app21751.wallet;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wedgit.dialog.RewardListDialog;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lib.app.core.util.SettingManager;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class RewardListTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Test
    public void rewardSheetListsAPostsRewardsInMoneyThenGold() {
        // rewards(store, 1, 42) returns the list kept for type 1 and id 42, which match the
        // dialog's arguments below, so adding to it stocks what the route serves.
        List<Map<String, Object>> rewards = WalletRoutes.rewards(server.store(), 1, 42);
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("username", "粉丝" + i);
            reward.put("num", String.valueOf(i));
            reward.put("time", "2026-12-0" + (i % 9 + 1));
            // Rewards 3, 6, 9 and 12 are in gold; the others are in money.
            reward.put("gold", i % 3 == 0 ? 1 : 0);
            rewards.add(reward);
        }
        Bundle args = new Bundle();
        args.putInt("id", 42);
        args.putInt("type", 1);
        TestServer.waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null);
        RewardListDialog dialog = new RewardListDialog();
        dialog.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "reward");
        TestServer.waitFor(() -> dialog.getView() != null);
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        // 11 rows is ten rewards plus the footer, so the first page holds rewards 1 to 10; the
        // test waits for that count before reading anything.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Rows are read through their view holders, so the list has to be laid out first.
        Views.layout(list, 1920);

        assertEquals("粉丝1", Views.rowText(list, 0, R.id.tv_record_title));
        assertEquals("1元", Views.rowText(list, 0, R.id.tv_record_num));
        // Of rewards 1 to 10, the seven money ones (1, 2, 4, 5, 7, 8, 10) fill positions 0 to 6.
        // The first gold one, reward 3, therefore lands at position 7 with the gold unit.
        assertEquals("粉丝3", Views.rowText(list, 7, R.id.tv_record_title));
        assertEquals("3金币", Views.rowText(list, 7, R.id.tv_record_num));
        assertEquals("上拉加载更多", ((TextView) list.findViewHolderForAdapterPosition(10).itemView).getText().toString());
        // The first request asked for page 1.
        assertEquals("1", server.store().hits("reward/list").get(0).params.get("page"));
    }
}
