package helper;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Makes the app's dialogs.
 */
public class DialogHelper {

    /** A waiting dialog that the back key doesn't close. */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        return dialog;
    }
}
