/*
 * Shows the tasks from UploadTaskManager's shared list whose task state is 1, and keeps that view
 * current. init builds the list and adapter, registers with the application bus and starts a
 * repeating 3-second refresh. Bus events, the timer and a resume after a pause all funnel into
 * reloadTasks, which refilters the same list and switches between the empty message and the
 * content. onDestroy removes the bus registration and stops the timer.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.LinearSpacesBottomItemDecoration;
import com.pelmevex.app21751.base.BaseLazyFragment;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.DensityUtil;

import event.UploadFailEvent;
import event.UploadFinishEvent;
import event.UploadProgressEvent;
import event.UploadStateEvent;

import java.util.ArrayList;
import java.util.List;

import upload.UploadTask;
import upload.UploadTaskManager;

public class PublishUploadingFragment extends BaseLazyFragment  {
    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * This same list object is handed to UploadingTaskAdapter in initTaskList. reloadTasks clears
     * and refills it in place instead of replacing it.
     */
    private List<UploadTask> uploadingTasks = new ArrayList<>();

    /**
     * Set by onFragmentPause. onFragmentResume reloads only once this flag is true.
     */
    private boolean paused = false;
    private Handler handler;
    private Runnable refreshRunnable;

    /**
     * Called once from init. It filters the manager's tasks, chooses the empty or content state,
     * then sets the recycler background, the adapter, a page size of 999 and a 14 dp bottom
     * spacing decoration.
     */
    private void initTaskList() {
        for (final UploadTask uploadTask : UploadTaskManager.getInstance().uploadTasks) {
            if (uploadTask.getTaskState() == 1) {
                this.uploadingTasks.add(uploadTask);
            }
        }
        if (this.uploadingTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
        this.pullRecyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        this.pullRecyclerView.setAdapter(new UploadingTaskAdapter(this, R.layout.item_my_draft_uploading, this.uploadingTasks));
        this.pullRecyclerView.setmPageSize(999);
        this.pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0f), true));
    }

    /**
     * Rebuilds the filtered list from scratch on every call, so tasks whose state is no longer 1
     * drop out. With 0 matches the empty message is shown; otherwise the loading view is
     * dismissed.
     */
    private void reloadTasks() {
        this.uploadingTasks.clear();
        for (UploadTask uploadTask: UploadTaskManager.getInstance().uploadTasks) {
            if (uploadTask.getTaskState() == 1) {
                this.uploadingTasks.add(uploadTask);
            }
        }
        // Notifies before the empty check, so the recycler already reflects the refilled list when
        // the loading view changes.
        this.pullRecyclerView.notifyDataSetChanged();
        if (this.uploadingTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        this.initTaskList();
        // The Handler is bound to the looper of the thread running init, so the refresh Runnable
        // runs on that same thread.
        this.handler = new Handler();
        // Reload the uploading tasks every 3 seconds
        this.refreshRunnable = new Runnable() {
            @Override
            public void run() {
                PublishUploadingFragment.this.reloadTasks();
                // The Runnable re-posts itself, so the reload repeats every 3000 ms until
                // onDestroy removes the callback.
                PublishUploadingFragment.this.handler.postDelayed(this, 3000L);
            }
        };
        this.handler.postDelayed(this.refreshRunnable, 3000L);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        this.paused = true;
    }

    @Override
    public void onFragmentResume() {
        // Only after a pause has been seen does resume reset the recycler and reload the list.
        if (paused) {
            this.pullRecyclerView.reset();
            this.reloadTasks();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // handler and refreshRunnable are assigned only in init, so both are null if init never
        // ran.
        if (this.handler != null && this.refreshRunnable != null) {
            this.handler.removeCallbacks(this.refreshRunnable);
        }
    }

    /**
     * Reached through the bus registration made in init. Like the other onEvent handlers below, it
     * simply triggers a full reloadTasks.
     */
    public void onEvent(FileEntity fileEntity) {
        this.reloadTasks();
    }

    public void onRefresh() {

    }

    /**
     * A progress event triggers a full reload, so the counts and bars are recomputed from the task
     * objects.
     */
    public void onEvent(UploadProgressEvent event) {
        this.reloadTasks();
    }

    public void onEvent(UploadStateEvent event) {
        this.reloadTasks();
    }

    public void onEvent(UploadFailEvent event) {
        this.reloadTasks();
    }

    public void onEvent(UploadFinishEvent event) {
        this.reloadTasks();
    }
}
