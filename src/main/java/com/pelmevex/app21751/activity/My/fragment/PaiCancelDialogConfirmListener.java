/*
 * Handles the confirm button of the cancel dialog for a PaiPublishTask. It cancels each file
 * upload sub-task, then the task itself, and then dismisses the dialog.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import listener.NoDoubleClickListener;

import upload.FileUploadTask;

class PaiCancelDialogConfirmListener extends NoDoubleClickListener {
    private final PaiTaskCancelClickListener paiCancelListener;
    private final Custom2btnDialog dialog;
    PaiCancelDialogConfirmListener(PaiTaskCancelClickListener paiCancelListener, Custom2btnDialog dialog) {
        this.paiCancelListener = paiCancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The task is read from the package-private field of PaiTaskCancelClickListener. The
        // sub-tasks are cancelled before the parent task.
        for (FileUploadTask cloudTask: this.paiCancelListener.task.getFileUploadTasks()) {
            cloudTask.cancel();
        }
        this.paiCancelListener.task.cancel();
        this.dialog.dismiss();
    }
}
