/*
 * Handles the confirm button of the cancel dialog for an OldPublishForumTask. It cancels every
 * file upload sub-task, then the task itself, then closes the dialog.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import listener.NoDoubleClickListener;

import upload.FileUploadTask;

class CancelDialogConfirmListener extends NoDoubleClickListener {
    private final OldTaskCancelClickListener cancelListener;
    private final Custom2btnDialog dialog;
    CancelDialogConfirmListener(OldTaskCancelClickListener cancelListener, Custom2btnDialog dialog) {
        this.cancelListener = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The task is read through the package-private field of OldTaskCancelClickListener. The
        // sub-tasks are cancelled before the parent task.
        for (FileUploadTask cloudTask: this.cancelListener.task.getFileUploadTasks()) {
            cloudTask.cancel();
        }
        this.cancelListener.task.cancel();
        this.dialog.dismiss();
    }
}
