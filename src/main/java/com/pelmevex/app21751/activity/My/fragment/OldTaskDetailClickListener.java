/*
 * Handles a click on an OldPublishForumTask row by opening UploadFileDetailActivity for that task.
 * The activity is started with the context exposed by UploadingTaskAdapter.getAdapterContext.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import com.pelmevex.app21751.activity.My.UploadFileDetailActivity;
import com.pelmevex.app21751.entity.forum.OldPublishForumTask;

class OldTaskDetailClickListener implements View.OnClickListener {
    private final UploadingTaskAdapter adapter;
    private final OldPublishForumTask task;
    OldTaskDetailClickListener(UploadingTaskAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }
}
