/*
 * Creates a progress dialog the user can't cancel; the caller shows and dismisses it.
 */
package dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {

    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        return dialog;
    }
}
