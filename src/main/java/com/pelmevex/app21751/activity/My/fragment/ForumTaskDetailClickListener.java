/*
 * Handles a click on a ForumUploadTask row by opening UploadFileDetailActivity for that task. The
 * activity is started with the adapter's context, taken from getAdapterContext.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import com.pelmevex.app21751.activity.My.UploadFileDetailActivity;

import upload.ForumUploadTask;

class ForumTaskDetailClickListener implements View.OnClickListener {
    private final UploadingTaskAdapter adapter;
    private final ForumUploadTask forumTask;
    ForumTaskDetailClickListener(UploadingTaskAdapter adapter, ForumUploadTask forumTask) {
        this.adapter = adapter;
        this.forumTask = forumTask;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), forumTask);
    }
}
