/*
 * Handles the cancel button of the dialog opened by PaiTaskCancelClickListener. Clicking it only
 * dismisses the dialog, and the PaiPublishTask is left as it was.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class PaiCancelDialogDismissListener implements View.OnClickListener {
    private final PaiTaskCancelClickListener paiCancelListener;
    private final Custom2btnDialog dialog;
    PaiCancelDialogDismissListener(PaiTaskCancelClickListener paiCancelListener, Custom2btnDialog dialog) {
        this.paiCancelListener = paiCancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
