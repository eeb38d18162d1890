/*
 * Loads the categories, shows them through the subclass's showCategories and selects the first;
 * after that, the work is driven by handler messages from the column adapters. select marks one
 * category, fills the right column with that category's boards and restores its page counter.
 * loadMoreChildren fetches the next page for the current category and appends it to both the
 * entity and the right column. setColumns must run before load, since select and loadMoreChildren
 * use both adapters.
 */
package com.pelmevex.app21751.activity.Forum;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.pelmevex.app21751.entity.forum.ResultAllForumEntity;
import com.pelmevex.app21751.wedgit.LoadingView;
import com.squareup.okhttp.Request;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The all-boards panes of the publish picker and the all-boards page: the categories on the left, the
 * chosen category's boards on the right (with load more). The column adapters send their taps to
 * {@link #handler}: what 0 chooses the category at arg1, what 2 loads more of its boards.
 */
public abstract class AllForumPanes {
    /**
     * The handler runs on the main looper, so select and the adapter updates run on the UI thread;
     * it returns true for every message, known or not.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            select(msg.arg1);
        } else if (msg.what == 2) {
            loadMoreChildren();
        }
        return true;
    });
    private final LoadingView loadingView;
    private RecyclerView.Adapter<?> parentAdapter;
    private Publish_ChildForumSelectAdapter childAdapter;
    private List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;
    private ResultAllForumEntity.DataEntity.ForumsEntity current;
    private int childPage = 1;
    /**
     * Keyed by identity, so each category entity keeps its own count even if two entities compare
     * equal; an entry appears only after a successful load more.
     */
    private final Map<ResultAllForumEntity.DataEntity.ForumsEntity, Integer> childPages = new IdentityHashMap<>();

    public AllForumPanes(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    /** Puts the first page's categories into the left column. */
    protected abstract void showCategories(List<ResultAllForumEntity.DataEntity.ForumsEntity> forums);

    public void setColumns(RecyclerView.Adapter<?> parentAdapter, Publish_ChildForumSelectAdapter childAdapter) {
        this.parentAdapter = parentAdapter;
        this.childAdapter = childAdapter;
    }

    public void load() {
        loadingView.showLoading();
        new ApiRequest<ResultAllForumEntity>().loadAllForums(null, 1, new JsonCallback<ResultAllForumEntity>() {
            @Override
            public void onSuccess(ResultAllForumEntity entity) {
                if (entity.getRet() != 0) {
                    loadingView.showFailed(entity.getRet(), entity.getText());
                    return;
                }
                forums = entity.getData().getForums();
                // An empty list stops here, before select(0) would call forums.get(0).
                if (forums.isEmpty()) {
                    loadingView.showEmpty();
                    return;
                }
                loadingView.dismissLoadingView();
                showCategories(forums);
                select(0);
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                loadingView.showFailed(statusCode);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < forums.size(); i++) {
            forums.get(i).setSelected(i == position);
        }
        parentAdapter.notifyDataSetChanged();
        current = forums.get(position);
        // A category revisited after two load-more pages resumes at page 3, matching the boards
        // already appended to its subforum list.
        childPage = childPages.containsKey(current) ? childPages.get(current) : 1;
        childAdapter.clearSubforums();
        childAdapter.addSubforums(current.getSubforum());
        childAdapter.setLoadState(current.getMore() == 1 ? 1 : 0);
    }

    private void loadMoreChildren() {
        // The category is captured now, so a reply that arrives after the user has switched
        // categories fails the parent == current check and is dropped instead of landing in the
        // wrong column.
        final ResultAllForumEntity.DataEntity.ForumsEntity parent = current;
        new ApiRequest<ResultAllForumEntity>().loadAllForums("" + parent.getFid(), childPage + 1, new JsonCallback<ResultAllForumEntity>() {
            @Override
            public void onSuccess(ResultAllForumEntity entity) {
                if (entity.getRet() == 0 && parent == current && !entity.getData().getForums().isEmpty()) {
                    ResultAllForumEntity.DataEntity.ForumsEntity page = entity.getData().getForums().get(0);
                    // For example, from page 1 this requested page 2; the counter becomes 2 and is
                    // stored for this category.
                    childPage++;
                    childPages.put(parent, childPage);
                    // Appending to the entity too keeps these boards and the more flag for when
                    // select refills the column from current.getSubforum().
                    parent.getSubforum().addAll(page.getSubforum());
                    parent.more = page.getMore();
                    childAdapter.addSubforums(page.getSubforum());
                    childAdapter.setLoadState(page.getMore() == 1 ? 1 : 0);
                }
            }
        });
    }
}
