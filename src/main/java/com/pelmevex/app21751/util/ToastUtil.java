/*
 * Shows the given text in a short toast shown with the given context.
 */
package com.pelmevex.app21751.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
