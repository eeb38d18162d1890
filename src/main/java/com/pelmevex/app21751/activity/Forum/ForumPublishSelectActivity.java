package com.pelmevex.app21751.activity.Forum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.pelmevex.app21751.activity.Forum.adapter.Publish_ParentForumSelectAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.forum.ResultAllForumEntity;
import com.squareup.okhttp.Request;

import java.util.List;

import event.ForumSelectEvent;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The board to publish into: categories on the left, their boards on the right (with load more). The
 * chosen board goes out as a {@link ForumSelectEvent} on the bus. "fid" is the board chosen so far.
 */
public class ForumPublishSelectActivity extends BaseActivity {
    private Publish_ParentForumSelectAdapter parentAdapter;
    private Publish_ChildForumSelectAdapter childAdapter;
    private List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;
    private ResultAllForumEntity.DataEntity.ForumsEntity current;
    private int childPage = 1;

    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            select(msg.arg1);
        } else if (msg.what == 2) {
            loadMoreChildren();
        }
        return true;
    });

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish_select);
        setSlidrCanBack();
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        RecyclerView parentList = findViewById(R.id.rv_parent);
        RecyclerView childList = findViewById(R.id.rv_child);
        parentAdapter = new Publish_ParentForumSelectAdapter(this, handler);
        childAdapter = new Publish_ChildForumSelectAdapter(this, handler);
        parentList.setLayoutManager(new LinearLayoutManager(this));
        childList.setLayoutManager(new LinearLayoutManager(this));
        parentList.setAdapter(parentAdapter);
        childList.setAdapter(childAdapter);
        childAdapter.setForumSelectListener((fid, name, isSort, type) -> {
            MyApplication.getBus().post(new ForumSelectEvent(Integer.parseInt(fid), name, type));
            finish();
        });
        loadingView.setOnFailedClickListener(v -> load());
        load();
    }

    private void load() {
        loadingView.showLoading();
        new ApiRequest<ResultAllForumEntity>().loadAllForums(null, 1, new JsonCallback<ResultAllForumEntity>() {
            @Override
            public void onSuccess(ResultAllForumEntity entity) {
                if (entity.getRet() != 0) {
                    loadingView.showFailed(entity.getRet(), entity.getText());
                    return;
                }
                forums = entity.getData().getForums();
                if (forums.isEmpty()) {
                    loadingView.showEmpty();
                    return;
                }
                loadingView.dismissLoadingView();
                parentAdapter.addForums(forums);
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
        childPage = 1;
        childAdapter.clearSubforums();
        childAdapter.addSubforums(current.getSubforum());
        childAdapter.setLoadState(current.getMore() == 1 ? 1 : 0);
    }

    private void loadMoreChildren() {
        final ResultAllForumEntity.DataEntity.ForumsEntity parent = current;
        new ApiRequest<ResultAllForumEntity>().loadAllForums("" + parent.getFid(), childPage + 1, new JsonCallback<ResultAllForumEntity>() {
            @Override
            public void onSuccess(ResultAllForumEntity entity) {
                if (entity.getRet() == 0 && parent == current && !entity.getData().getForums().isEmpty()) {
                    ResultAllForumEntity.DataEntity.ForumsEntity page = entity.getData().getForums().get(0);
                    childPage++;
                    parent.getSubforum().addAll(page.getSubforum());
                    parent.more = page.getMore();
                    childAdapter.addSubforums(page.getSubforum());
                    childAdapter.setLoadState(page.getMore() == 1 ? 1 : 0);
                }
            }
        });
    }
}
