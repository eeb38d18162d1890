/*
 * Tests the topic square and a single topic screen. Activities opened through open() are collected
 * per test and destroyed afterwards. The first test checks that the square ranks a topic by
 * participants and that tapping it opens PaiTagActivity. The second checks the topic's head, its
 * new and hot moment lists, a reply arriving over the bus, and the participants link.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Pai.PaiParticipateListActivity;
import com.pelmevex.app21751.activity.Pai.PaiTagActivity;
import com.pelmevex.app21751.activity.Pai.PaiTopicSquareActivity;
import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app21751.fragment.pai.PaiTopicRankFragment;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.social.ReplyWrapper;
import stubserver.PaiRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PaiTopicTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * An instance field, so JUnit's fresh instance per test gives each test its own list.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void theTopicSquareRanksTopicsByParticipantsAndOpensATopic() {
        Store store = server.store();
        PaiRoutes.Topic popular = PaiRoutes.addTopic(store, "popular topic");
        // Three moments by three distinct new users make three participants.
        for (int i = 0; i < 3; i++) {
            PaiRoutes.addMoment(store, server.newUser(), popular.id, "joined " + i);
        }
        PaiTopicSquareActivity square = open(PaiTopicSquareActivity.class, new Intent());
        PaiTopicRankFragment ranking = (PaiTopicRankFragment) square.getSupportFragmentManager().getFragments().get(0);
        PaiTopicRankFragment newest = (PaiTopicRankFragment) square.getSupportFragmentManager().getFragments().get(1);
        // Each list needs more than one item before its rows are read.
        TestServer.waitFor(() -> ranking.adapter.getItemCount() > 1 && newest.adapter.getItemCount() > 1);
        RecyclerView list = ranking.recyclerView;
        assertEquals("1", PaiRankingTest.rowText(list, 0, R.id.tv_rank));
        assertEquals("#popular topic#", PaiRankingTest.rowText(list, 0, R.id.tv_topic_name));
        assertEquals("3人参与", PaiRankingTest.rowText(list, 0, R.id.tv_topic_num));

        PaiRankingTest.row(list, 0).performClick();
        Intent opened = shadowOf(square).getNextStartedActivity();
        assertEquals(PaiTagActivity.class.getName(), opened.getComponent().getClassName());
        // The tag screen receives the topic id as an int extra.
        assertEquals(popular.id, opened.getIntExtra(PaiTagActivity.TOPIC_ID, 0));
    }

    @Test
    public void aTopicShowsItsHeadItsNewAndHotMomentsAndTakesNewReplies() {
        Store store = server.store();
        PaiRoutes.Topic topic = PaiRoutes.addTopic(store, "street food");
        PaiRoutes.Moment liked = PaiRoutes.addMoment(store, server.newUser(), topic.id, "liked noodles");
        // One like makes this moment the hot one. Moving it 60 back makes it older, so the newest
        // list puts the other moment first.
        liked.likes.add(1);
        liked.time -= 60;
        PaiRoutes.Moment newest = PaiRoutes.addMoment(store, server.newUser(), topic.id, "fresh dumplings");
        PaiTagActivity tag = open(PaiTagActivity.class, new Intent().putExtra(PaiTagActivity.TOPIC_ID, topic.id));

        // Waits for both moments and for the topic head to be filled in.
        TestServer.waitFor(() -> tag.newFragment.dataList.size() == 2 && tag.tv_topic_title.length() > 0);
        assertEquals("#street food#", tag.tv_topic_title.getText().toString());
        assertEquals("2人参与", tag.tv_participants_num.getText().toString());
        assertEquals("fresh dumplings", tag.newFragment.dataList.get(0).getContent());
        assertEquals(4, tag.newFragment.adapter.getLoadState());

        PaiReplyEntity reply = com.alibaba.fastjson.JSON.parseObject("{\"id\":3,\"content\":\"looks good\",\"user\":{\"uid\":1,\"username\":\"someone\"}}", PaiReplyEntity.class);
        // A reply posted over the bus must update the matching item in the new list and its reply
        // line.
        MyApplication.getBus().post(new ReplyWrapper(newest.id, reply));
        assertEquals(1, tag.newFragment.dataList.get(0).getReply_num());
        assertEquals("someone: looks good", PaiRankingTest.rowText(tag.newFragment.recyclerView, 0, R.id.tv_replies));

        // Switching away and back must not reload the hot page.
        tag.viewpager.setCurrentItem(1);
        tag.viewpager.setCurrentItem(0);
        TestServer.waitFor(() -> tag.hotFragment.adapter.getItemCount() == 3);
        // Counts hot-page requests by matching the tab parameter to the hot fragment's page type;
        // there must be exactly one.
        assertEquals("the hot page loads once", 1, server.store().hits("pai/topic-list").stream()
                .filter(hit -> tag.hotFragment.getPageType().equals(hit.params.get("tab"))).count());
        assertEquals("liked noodles", PaiRankingTest.rowText(tag.hotFragment.recyclerView, 0, R.id.tv_content));

        // The participants link opens the ranking screen, passing the topic id as a String.
        tag.ll_participants.performClick();
        Intent opened = shadowOf(tag).getNextStartedActivity();
        assertEquals(PaiParticipateListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("" + topic.id, opened.getStringExtra(PaiParticipateListActivity.TOPIC_ID));
    }
}
