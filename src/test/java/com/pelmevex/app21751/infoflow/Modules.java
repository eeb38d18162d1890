/*
 * Static helpers shared by the infoflow tests. They lay out a RecyclerView tall enough for every
 * row to become a child, list or find rows by view type, read a TextView's text, take the next
 * started intent, and collect INFO lines logged under the "Statistics" tag whose message starts
 * with an event name and a space.
 */
package com.pelmevex.app21751.infoflow;

import com.pelmevex.app21751.testing.Views;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Lays out a module list and finds its rows. */
final class Modules {

    private Modules() {
    }

    /** Lays every row out at once (the list is made tall enough). */
    static void layout(RecyclerView list) {
        // The list is laid out 60000 px tall. Rows past that height would not be children, and row
        // and shownTypes would miss them.
        Views.layout(list, 60000);
    }

    static List<Integer> shownTypes(RecyclerView list) {
        layout(list);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // View types are collected in child order, top to bottom as laid out.
            types.add(list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
        return types;
    }

    /** The first row of this view type, laid out. */
    static View row(RecyclerView list, int type) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (list.getChildViewHolder(child).getItemViewType() == type) {
                return child;
            }
        }
        // When no row of the requested type exists, the test fails with an error that names the
        // type.
        throw new AssertionError("no row of type " + type);
    }

    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    /** The screen the last tap opened, or null. */
    static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one. Tests
        // call this once before a tap to drain intents already queued.
        return shadowOf(activity).getNextStartedActivity();
    }

    static List<String> reports(String event) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Statistics")) {
            // The trailing space keeps event names exact: reports("ad") does not match an
            // "ad_click ..." line.
            if (item.type == Log.INFO && item.msg.startsWith(event + " ")) {
                found.add(item.msg);
            }
        }
        return found;
    }
}
