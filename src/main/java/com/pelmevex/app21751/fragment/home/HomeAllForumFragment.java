package com.pelmevex.app21751.fragment.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumPlateActivity;
import com.pelmevex.app21751.activity.Forum.adapter.ParentForumAdapter;
import com.pelmevex.app21751.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.forum.ResultAllForumEntity;
import com.squareup.okhttp.Request;

import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * All boards: the categories on the left, the chosen category's boards on the right (with load more);
 * tapping a board opens its page.
 */
public class HomeAllForumFragment extends BaseFragment {
    private ParentForumAdapter parentAdapter;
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
    public int getLayoutId() {
        return R.layout.fragment_all_forum;
    }

    @Override
    protected void init() {
        RecyclerView parentList = getView().findViewById(R.id.rv_parent);
        RecyclerView childList = getView().findViewById(R.id.rv_child);
        parentAdapter = new ParentForumAdapter(mContext, handler);
        childAdapter = new Publish_ChildForumSelectAdapter(mContext, handler);
        parentList.setLayoutManager(new LinearLayoutManager(mContext));
        childList.setLayoutManager(new LinearLayoutManager(mContext));
        parentList.setAdapter(parentAdapter);
        childList.setAdapter(childAdapter);
        childAdapter.setForumSelectListener((fid, name, isSort, type) -> {
            Intent intent = new Intent(mContext, ForumPlateActivity.class);
            intent.putExtra("fid", fid);
            startActivity(intent);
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
                parentAdapter.clearForums();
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
