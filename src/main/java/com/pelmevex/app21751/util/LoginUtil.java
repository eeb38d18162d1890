package com.pelmevex.app21751.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app21751.activity.LoginActivity;

/**
 * Opens the sign-in screen.
 */
public class LoginUtil {

    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens a web page (a link of a post). */
    public static void openLink(Context context, String url) {
        lib.base.core.util.CommonUtils.openDirect(context, url, false);
    }
}
