package com.pelmevex.app21751.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app21751.R;

/**
 * Shows a server error's message in a dialog on the given screen.
 */
public class ErrorDialogUtil {

    public static void show(Activity activity, int ret, String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(R.string.i_know, null)
                .show();
    }
}
