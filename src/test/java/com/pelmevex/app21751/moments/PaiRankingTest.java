/*
 * Tests the topic participants screen, which ranks users by how many of their moments joined the
 * topic. It also provides row() and rowText(), which the other tests here use to read views out of
 * a RecyclerView. Both helpers lay the list out tall before reading, so the requested holder is
 * bound.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Pai.PaiParticipateListActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.PaiRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PaiRankingTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    static View row(RecyclerView list, int position) {
        // A 4000-pixel-tall layout binds enough rows that findViewHolderForAdapterPosition finds
        // the position; a position left unbound would give a null holder.
        Views.layout(list, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        // Called for its layout side effect before Views.rowText reads the text.
        row(list, position);
        return Views.rowText(list, position, id);
    }

    @Test
    public void topicParticipantsAreRankedByTheirMoments() {
        Store store = server.store();
        PaiRoutes.Topic topic = PaiRoutes.addTopic(store, "participants");
        Store.User busy = server.newUser();
        Store.User quiet = server.newUser();
        PaiRoutes.addMoment(store, quiet, topic.id, "one");
        PaiRoutes.addMoment(store, busy, topic.id, "one");
        PaiRoutes.addMoment(store, busy, topic.id, "two");

        Intent intent = new Intent().putExtra(PaiParticipateListActivity.TOPIC_ID, "" + topic.id);
        ActivityController<PaiParticipateListActivity> controller =
                Robolectric.buildActivity(PaiParticipateListActivity.class, intent).setup();
        PaiParticipateListActivity activity = controller.get();
        // Two participants plus one trailing item make 3.
        TestServer.waitFor(() -> activity.adapter.getItemCount() == 3);

        assertEquals("参与活跃榜", activity.tx_title.getText().toString());
        assertEquals(busy.username, rowText(activity.recyclerView, 0, R.id.tv_name));
        // The busier author, with 2 moments, ranks first and shows a count of 2.
        assertEquals("参与 2 次", rowText(activity.recyclerView, 0, R.id.tv_num));
        assertEquals(quiet.username, rowText(activity.recyclerView, 1, R.id.tv_name));
        // After one successful page the screen's page counter has moved to 2.
        assertEquals(2, activity.page);
        assertEquals(String.valueOf(topic.id), server.store().hits("pai/topic-participants").get(0).params.get("topic_id"));
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutATopicTheScreenCloses() {
        ActivityController<PaiParticipateListActivity> controller = Robolectric.buildActivity(PaiParticipateListActivity.class).setup();
        // Started without a topic id, the screen finishes itself during setup.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
