/*
 * Handles the cancel button of the dialog opened by OldTaskCancelClickListener. Clicking it only
 * dismisses the dialog, and no upload task is cancelled or otherwise touched.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class CancelDialogDismissListener implements View.OnClickListener {
    private final OldTaskCancelClickListener cancelListener;
    private final Custom2btnDialog dialog;
    CancelDialogDismissListener(OldTaskCancelClickListener cancelListener, Custom2btnDialog dialog) {
        this.cancelListener = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
