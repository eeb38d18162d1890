/*
 * Handles a click on the cancel label of an OldPublishForumTask row by opening a two-button
 * confirm dialog. The cancel button gets CancelDialogDismissListener, which only closes the
 * dialog, and the confirm button gets CancelDialogConfirmListener, which cancels the task.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.forum.OldPublishForumTask;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class OldTaskCancelClickListener implements View.OnClickListener {
    private final UploadingTaskAdapter adapter;
    /**
     * Package-private so that CancelDialogConfirmListener can read the task it cancels.
     */
    final OldPublishForumTask task;
    OldTaskCancelClickListener(UploadingTaskAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // A fresh dialog is created per click. The adapter's context supplies both the dialog and
        // the colour resources.
        Custom2btnDialog dialog = new Custom2btnDialog(this.adapter.getAdapterContext());
        dialog.showInfo("确定取消", "确定", "取消");
        dialog.getContentView().setTextColor(ContextCompat.getColor(this.adapter.getAdapterContext(), R.color.color_account_dialog_content));
        dialog.getCancelButton().setTextColor(ContextCompat.getColor(this.adapter.getAdapterContext(), R.color.color_account_dialog_confirm));
        // Both handlers receive this listener and the dialog they must dismiss.
        dialog.getCancelButton().setOnClickListener(new CancelDialogDismissListener(OldTaskCancelClickListener.this, dialog));
        dialog.getConfirmButton().setOnClickListener(new CancelDialogConfirmListener(OldTaskCancelClickListener.this, dialog));
    }
}
