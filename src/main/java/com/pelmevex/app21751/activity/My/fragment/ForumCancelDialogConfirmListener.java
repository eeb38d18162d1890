/*
 * Handles the confirm button of the cancel dialog for a ForumUploadTask. It cancels each file
 * upload sub-task, then the forum task, then dismisses the dialog.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import listener.NoDoubleClickListener;

import upload.FileUploadTask;

class ForumCancelDialogConfirmListener extends NoDoubleClickListener {
    private final ForumTaskCancelClickListener forumCancelListener;
    private final Custom2btnDialog dialog;
    ForumCancelDialogConfirmListener(ForumTaskCancelClickListener forumCancelListener, Custom2btnDialog dialog) {
        this.forumCancelListener = forumCancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // forumTask is reached through the package-private field of ForumTaskCancelClickListener.
        // The sub-tasks are cancelled first, then the parent task.
        for (FileUploadTask cloudTask: this.forumCancelListener.forumTask.getFileUploadTasks()) {
            cloudTask.cancel();
        }
        this.forumCancelListener.forumTask.cancel();
        this.dialog.dismiss();
    }
}
