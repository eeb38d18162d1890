/*
 * Builds the two-column board browser: the left list shows categories through a ParentForumAdapter
 * and the right list shows the chosen category's boards through a Publish_ChildForumSelectAdapter.
 * An AllForumPanes object fetches the data and drives both columns through its shared handler, and
 * it reports categories back through the overridden showCategories. The order in init matters:
 * both adapters must exist before setColumns hands them to the panes, and load is called last,
 * after both lists have adapters. A failed load can be retried by tapping the loading view.
 */
package com.pelmevex.app21751.fragment.home;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.AllForumPanes;
import com.pelmevex.app21751.activity.Forum.ForumPlateActivity;
import com.pelmevex.app21751.activity.Forum.adapter.ParentForumAdapter;
import com.pelmevex.app21751.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.forum.ResultAllForumEntity;

import java.util.List;


/**
 * All boards: the categories on the left, the chosen category's boards on the right (with load more);
 * tapping a board opens its page.
 */
public class HomeAllForumFragment extends BaseFragment {
    private ParentForumAdapter parentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_forum;
    }

    @Override
    protected void init() {
        RecyclerView parentList = getView().findViewById(R.id.rv_parent);
        RecyclerView childList = getView().findViewById(R.id.rv_child);
        // The override reads the parentAdapter field only when it is called, so it depends on that
        // field being assigned just below before the panes deliver categories; clearing before
        // adding keeps a retried load from listing the categories twice.
        AllForumPanes panes = new AllForumPanes(loadingView) {
            @Override
            protected void showCategories(List<ResultAllForumEntity.DataEntity.ForumsEntity> forums) {
                parentAdapter.clearForums();
                parentAdapter.addForums(forums);
            }
        };
        // Both adapters post to the same panes.handler, so taps in either column reach the panes
        // object that owns the loading.
        parentAdapter = new ParentForumAdapter(mContext, panes.handler);
        Publish_ChildForumSelectAdapter childAdapter = new Publish_ChildForumSelectAdapter(mContext, panes.handler);
        panes.setColumns(parentAdapter, childAdapter);
        parentList.setLayoutManager(new LinearLayoutManager(mContext));
        childList.setLayoutManager(new LinearLayoutManager(mContext));
        parentList.setAdapter(parentAdapter);
        childList.setAdapter(childAdapter);
        // Only fid goes to the board page; the name, isSort and type passed to the listener are
        // not used here.
        childAdapter.setForumSelectListener((fid, name, isSort, type) -> {
            Intent intent = new Intent(mContext, ForumPlateActivity.class);
            intent.putExtra("fid", fid);
            startActivity(intent);
        });
        loadingView.setOnFailedClickListener(v -> panes.load());
        panes.load();
    }
}
