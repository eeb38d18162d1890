/*
 * Robolectric tests for two filter pickers that post ForumFilterState on the app bus: a
 * multiple-choice list capped by MAX_CHOICE and a drill-down over nested MultiLevelEntity options.
 * A listener registered before each test and removed after collects every state except those with
 * category mu_select, so each test reads its results in order from listener.results. option and
 * field build the intent extras, and tapRow clicks a bound row and lets the work that follows run.
 */
package com.pelmevex.app21751.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.MultiLevelSelectActivity;
import com.pelmevex.app21751.activity.Forum.MultipleSelectActivity;
import com.pelmevex.app21751.entity.forum.MultiLevelEntity;
import com.pelmevex.app21751.entity.forum.SortTypeEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.forum.model.ForumFilterState;

@RunWith(RobolectricTestRunner.class)
public class ForumPickersTest {

    /**
     * States with category mu_select are skipped, so results holds only what the pickers publish
     * as results, in order of arrival.
     */
    public static class ResultListener {
        final java.util.List<ForumFilterState> results = new ArrayList<>();

        public void onEvent(ForumFilterState state) {
            if (!"mu_select".equals(state.getCategory())) {
                results.add(state);
            }
        }
    }

    /**
     * JUnit makes a new test instance per method, so every test starts with an empty results list.
     */
    private final ResultListener listener = new ResultListener();

    @Before
    public void listen() {
        MyApplication.getBus().register(listener);
    }

    @After
    public void stopListening() {
        MyApplication.getBus().unregister(listener);
    }

    static MultiLevelEntity option(String id, String content, MultiLevelEntity... children) {
        MultiLevelEntity option = new MultiLevelEntity();
        option.setOptionid(id);
        option.setContent(content);
        // An option with no children gets null rather than an empty list; the drill-down test
        // shows that tapping such a row publishes it as a leaf.
        option.setChildren(children.length == 0 ? null : new ArrayList<>(Arrays.asList(children)));
        return option;
    }

    /**
     * kindid is what each result reports as its position: 7 in the multiple-choice test and 3 in
     * the drill-down test.
     */
    static SortTypeEntity.DataBean field(int kindid, MultiLevelEntity... options) {
        SortTypeEntity.DataBean field = new SortTypeEntity.DataBean();
        field.kindid = kindid;
        field.select = new ArrayList<>(Arrays.asList(options));
        return field;
    }

    /**
     * Idling first makes sure the row is bound; a viewId of 0 clicks the whole row, and the
     * one-second idle lets delayed follow-up work run.
     */
    static void tapRow(RecyclerView list, int position, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void multipleChoicesStopAtTheCapAndGoOutTogether() {
        // Field 7 offers A, B and C, with A already selected and at most two choices allowed.
        Intent intent = new Intent().putExtra("MU_SELECT", field(7, option("1", "A"), option("2", "B"), option("3", "C")))
                .putStringArrayListExtra("SELECTED", new ArrayList<>(Arrays.asList("A"))).putExtra("MAX_CHOICE", 2);
        MultipleSelectActivity activity = Robolectric.buildActivity(MultipleSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);

        // Tapping B reaches the cap of two; tapping C then only shows the limit toast and leaves
        // C's tick hidden.
        tapRow(list, 1, R.id.ll_select_content);
        tapRow(list, 2, R.id.ll_select_content);
        assertEquals("最多选择2个", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_select).getVisibility());

        // Publishing posts category mu_commite with names A, B and option ids 1, 2 in list order,
        // position 7, and closes the picker.
        activity.findViewById(R.id.tv_forum_publish).performClick();
        ForumFilterState result = listener.results.get(0);
        assertEquals("mu_commite", result.getCategory());
        assertEquals(Arrays.asList("A", "B"), result.getTags());
        assertEquals(Arrays.asList("1", "2"), result.getSelectedTags());
        assertEquals(7, result.getPosition());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickersWithoutAFieldOpenEmpty() {
        // With no field extra, both pickers open with an empty list, and the multiple-choice
        // picker stays open.
        MultipleSelectActivity activity = Robolectric.buildActivity(MultipleSelectActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(!activity.isFinishing());

        MultiLevelSelectActivity levels = Robolectric.buildActivity(MultiLevelSelectActivity.class, new Intent()).setup().get();
        assertEquals(0, ((RecyclerView) levels.findViewById(R.id.rv_select_content)).getAdapter().getItemCount());
    }

    @Test
    public void drillDownGoesBackALevelAndPostsThePathOfTheLeaf() {
        Intent intent = new Intent().putExtra("MU_LEV_SELECT",
                field(3, option("10", "浙江", option("11", "杭州", option("12", "西湖区"))), option("20", "上海")));
        MultiLevelSelectActivity activity = Robolectric.buildActivity(MultiLevelSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_select_content);

        // Tapping 浙江 replaces the list with its single child instead of publishing.
        tapRow(list, 0, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // Back at a lower level returns to the two top options rather than closing the picker.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // 上海 has no children, so tapping it publishes title 上海 and sort key "20" straight away.
        tapRow(list, 1, 0);
        assertEquals("上海", listener.results.get(0).getTitle());
        assertEquals("20", listener.results.get(0).getSortKey());

        // A fresh picker from the same intent is walked three levels down, 浙江 to 杭州 to 西湖区.
        activity = Robolectric.buildActivity(MultiLevelSelectActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_select_content);
        tapRow(list, 0, 0);
        tapRow(list, 0, 0);
        tapRow(list, 0, 0);
        // The leaf's result is the second one collected; its title joins the names along the path
        // with spaces, its sort key is the leaf id 12, and its position is kindid 3.
        ForumFilterState leaf = listener.results.get(1);
        assertEquals("浙江 杭州 西湖区", leaf.getTitle());
        assertEquals("12", leaf.getSortKey());
        assertEquals(3, leaf.getPosition());
        assertTrue(activity.isFinishing());
    }
}
