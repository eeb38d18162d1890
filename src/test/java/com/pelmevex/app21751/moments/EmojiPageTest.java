/*
 * Tests the emoji pages that write into a post's text box. show hosts a page in a bare
 * AppCompatActivity above an EditText carrying the id the page looks for. grid lays the page's
 * GridView out so its cells exist as children. tap clicks a cell. Each hosted screen is torn down
 * after the test.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;

import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.fragment.pai.Pai_Detail_EmojiPageFragment;
import com.pelmevex.app21751.fragment.pai.Pai_Publish_EmojiPageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import core.app.base.emoji.entity.EmojiEntity;

@RunWith(RobolectricTestRunner.class)
public class EmojiPageTest {
    private final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<AppCompatActivity> host : hosts) {
            host.pause().stop().destroy();
        }
    }

    /** A screen with the text box the page writes into, and the page under it. */
    private EditText show(Fragment page, int boxId) {
        // Each shown page gets its own host activity, recorded so close can destroy it.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(controller);
        AppCompatActivity activity = controller.get();
        LinearLayout root = new LinearLayout(activity);
        EditText box = new EditText(activity);
        // The box's id is how the page finds the field to write into.
        box.setId(boxId);
        root.addView(box);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fl_container);
        root.addView(container);
        activity.setContentView(root);
        // commitNow attaches the page at once, so its view exists when grid reads it.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, page).commitNow();
        return box;
    }

    private static GridView grid(Fragment page) {
        GridView grid = (GridView) page.getView();
        // A measure spec of 0 is UNSPECIFIED; the fixed layout then creates the cell views that
        // getChildAt returns.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        return grid;
    }

    private static void tap(GridView grid, int position) {
        // The position is passed as both position and id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void aReplyPageWritesItsEmojiAsPicturesAndItsLastCellDeletes() {
        Pai_Detail_EmojiPageFragment page = new Pai_Detail_EmojiPageFragment(0, 0);
        EditText box = show(page, R.id.et_pai_detail_replay);
        GridView grid = grid(page);
        // Page 0 holds nine cells: eight emoji, then a delete cell at index 8.
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals("delete:", ((EmojiEntity) grid.getAdapter().getItem(8)).getText());

        box.setText("hi");
        // The caret sits at the end of "hi", which is where each tapped tag goes.
        box.setSelection(2);
        tap(grid, 0);
        tap(grid, 6);
        assertEquals("hi[微笑][点赞]", box.getText().toString());
        // Each tag is displayed as an ImageSpan, so two tags give two spans.
        assertEquals(2, box.getText().getSpans(0, box.length(), ImageSpan.class).length);

        // Delete removes a whole tag at once; two more deletes remove [微笑] and then the single
        // character "i", leaving "h".
        tap(grid, 8);
        assertEquals("hi[微笑]", box.getText().toString());
        tap(grid, 8);
        tap(grid, 8);
        assertEquals("h", box.getText().toString());
    }

    @Test
    public void aPublishPageWritesIntoThePublishBox() {
        Pai_Publish_EmojiPageFragment page = new Pai_Publish_EmojiPageFragment(0, 0);
        EditText box = show(page, R.id.pai_publish_et_input);
        tap(grid(page), 1);
        assertEquals("[大笑]", box.getText().toString());
    }
}
