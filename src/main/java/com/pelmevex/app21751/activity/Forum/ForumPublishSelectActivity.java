/*
 * Wires an AllForumPanes whose showCategories feeds the left adapter, and gives both column
 * adapters the panes' handler so taps on either column reach the panes. When the right column
 * reports a board, its fid string is parsed to an int and posted with its name and type, and the
 * screen closes.
 */
package com.pelmevex.app21751.activity.Forum;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.pelmevex.app21751.activity.Forum.adapter.Publish_ParentForumSelectAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.forum.ResultAllForumEntity;

import java.util.List;

import event.ForumSelectEvent;

/**
 * The board to publish into: categories on the left, their boards on the right (with load more). The
 * chosen board goes out as a {@link ForumSelectEvent} on the bus. "fid" is the board chosen so far.
 */
public class ForumPublishSelectActivity extends BaseActivity {
    private Publish_ParentForumSelectAdapter parentAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish_select);
        setSlidrCanBack();
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        RecyclerView parentList = findViewById(R.id.rv_parent);
        RecyclerView childList = findViewById(R.id.rv_child);
        // The subclass reads parentAdapter only when the load returns, so the field can be
        // assigned after the panes are built.
        AllForumPanes panes = new AllForumPanes(loadingView) {
            @Override
            protected void showCategories(List<ResultAllForumEntity.DataEntity.ForumsEntity> forums) {
                parentAdapter.addForums(forums);
            }
        };
        parentAdapter = new Publish_ParentForumSelectAdapter(this, panes.handler);
        Publish_ChildForumSelectAdapter childAdapter = new Publish_ChildForumSelectAdapter(this, panes.handler);
        // This runs before load below, because select uses both adapters as soon as the first page
        // arrives.
        panes.setColumns(parentAdapter, childAdapter);
        parentList.setLayoutManager(new LinearLayoutManager(this));
        childList.setLayoutManager(new LinearLayoutManager(this));
        parentList.setAdapter(parentAdapter);
        childList.setAdapter(childAdapter);
        childAdapter.setForumSelectListener((fid, name, isSort, type) -> {
            MyApplication.getBus().post(new ForumSelectEvent(Integer.parseInt(fid), name, type));
            finish();
        });
        // A tap on the failed state restarts the whole category request.
        loadingView.setOnFailedClickListener(v -> panes.load());
        panes.load();
    }
}
