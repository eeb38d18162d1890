/*
 * Looks up the container, title, author, read-count and divider views of a CollectionListAdapter
 * item row and assigns them to the holder. unbind nulls them once, using the target field as the
 * live or cleared marker.
 */
package com.pelmevex.app21751.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.Utils;

public class CollectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CollectionListAdapter.ViewHolder target;

    @UiThread
    public CollectionListAdapter$ViewHolder_ViewBinding(CollectionListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The container found here is the view CollectionListAdapter later gives the click
        // listener that opens the post.
        target.all_container = Utils.findRequiredViewAsType(source, R.id.all_container, "field 'all_container'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
        // The divider is fetched as a plain View rather than a typed view, so any widget placed at
        // that id is accepted.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionListAdapter.ViewHolder target = this.target;
        // Throws on a repeated call, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.all_container = null;
        target.tvTitle = null;
        target.tvUsername = null;
        target.tvReadNum = null;
        target.divider = null;
    }
}
