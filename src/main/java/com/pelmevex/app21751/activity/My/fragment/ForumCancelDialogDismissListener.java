/*
 * Handles the cancel button of the dialog opened by ForumTaskCancelClickListener. Clicking it only
 * dismisses the dialog, and the forum upload task keeps its current state.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class ForumCancelDialogDismissListener implements View.OnClickListener {
    private final ForumTaskCancelClickListener forumCancelListener;
    private final Custom2btnDialog dialog;
    ForumCancelDialogDismissListener(ForumTaskCancelClickListener forumCancelListener, Custom2btnDialog dialog) {
        this.forumCancelListener = forumCancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
