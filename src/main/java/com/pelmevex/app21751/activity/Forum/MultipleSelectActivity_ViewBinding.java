/*
 * Connects MultipleSelectActivity to its layout. The constructor finds the toolbar, list and
 * publish label by id and stores them in the activity's public fields. It also attaches debounced
 * click listeners to the publish and close views, and both forward to the activity's onClick.
 * unbind reverses this and may run only once: it clears target first and throws
 * IllegalStateException on a repeat call.
 */
package com.pelmevex.app21751.activity.Forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class MultipleSelectActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    public MultipleSelectActivity target;

    /**
     * These views are kept here only so unbind can detach their listeners; the close view has no
     * field on the activity itself.
     */
    public View viewForumPublish;

    public View viewFinish;

    /**
     * Holds the activity, and as a non-static inner class also holds the binding, so the publish
     * view keeps both reachable until unbind clears its listener.
     */
    public class PublishClickListener extends DebouncingOnClickListener {
        public final MultipleSelectActivity activity;

        public PublishClickListener(MultipleSelectActivity multipleSelectActivity) {
            this.activity = multipleSelectActivity;
        }

        @Override // butterknife.internal.DebouncingOnClickListener
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    @UiThread
    public MultipleSelectActivity_ViewBinding(MultipleSelectActivity multipleSelectActivity, View view) {
        this.target = multipleSelectActivity;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or has another type, so the layout must contain all three ids.
        multipleSelectActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        multipleSelectActivity.rv_content = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        View forumPublish = Utils.findRequiredView(view, R.id.tv_forum_publish, "field 'tv_forum_publish' and method 'onClick'");
        multipleSelectActivity.tv_forum_publish = Utils.castView(forumPublish, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
        this.viewForumPublish = forumPublish;
        forumPublish.setOnClickListener(new PublishClickListener(multipleSelectActivity));
        View rlFinish = Utils.findRequiredView(view, R.id.rl_finish, "method 'onClick'");
        this.viewFinish = rlFinish;
        // The close view gets an anonymous listener that captures the constructor's activity
        // parameter, with the same forwarding as PublishClickListener.
        rlFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                multipleSelectActivity.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MultipleSelectActivity multipleSelectActivity = this.target;
        if (multipleSelectActivity != null) {
            this.target = null;
            multipleSelectActivity.toolbar = null;
            multipleSelectActivity.rv_content = null;
            multipleSelectActivity.tv_forum_publish = null;
            this.viewForumPublish.setOnClickListener(null);
            this.viewForumPublish = null;
            this.viewFinish.setOnClickListener(null);
            this.viewFinish = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
