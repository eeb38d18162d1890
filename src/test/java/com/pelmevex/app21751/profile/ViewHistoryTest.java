/*
 * Tests the view-history screen over rows put straight into the greenDAO view-history table. Only
 * the signed-in user's rows are listed, newest first. A swipe deletes one row from both the list
 * and the table. Confirming the clear dialog removes the user's remaining rows and leaves other
 * users' rows in place.
 */
package com.pelmevex.app21751.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.greendao.ViewHistoryItemEntityDao;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.ViewHistoryActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import lib.base.db.DatabaseHelper;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ViewHistoryTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Inserts one history row for the given uid with a null id and the current time.
     */
    private static void view(int uid, String title) {
        DatabaseHelper.getViewHistoryDao().insert(new ViewHistoryItemEntity(null, uid, title, System.currentTimeMillis()));
    }

    @Test
    public void historyListsTheUsersViewsNewestFirstSwipesAndClears() throws Exception {
        Store.User me = server.signIn();
        view(me.uid, "第一篇");
        // This row belongs to another user and must not be listed, yet it stays in the table.
        view(me.uid + 100, "别人的");
        view(me.uid, "第二篇");
        view(me.uid, "第三篇");
        ViewHistoryActivity activity = Robolectric.buildActivity(ViewHistoryActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        // Lays the list out so that view holders exist for the row lookups and the swipe.
        Views.layout(list, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("第三篇", Views.rowText(list, 0, R.id.tv_title));
        assertEquals(View.VISIBLE, activity.rl_clear_msg.getVisibility());

        swipe(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        ViewHistoryItemEntityDao dao = DatabaseHelper.getViewHistoryDao();
        // Four rows were inserted, so a count of 3 shows that the swipe deleted the row from the
        // table as well as from the list.
        assertEquals(3, dao.count());

        activity.rl_clear_msg.performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        dialog.getConfirmButton().performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        // Only the other user's row survives the clear.
        assertEquals(1, dao.queryBuilder().list().size());
        assertTrue(activity.loadingView.isEmpty());
    }

    /** What a left swipe on the row hands the screen's ItemTouchHelper callback. */
    private static void swipe(RecyclerView list, int position) throws Exception {
        // ItemTouchHelper attaches itself to the list as an item decoration, which is how it is
        // found here. Its private mCallback is read by reflection and called with LEFT directly,
        // so no touch gesture is needed. The row must be laid out, or
        // findViewHolderForAdapterPosition returns null.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
            }
        }
    }
}
