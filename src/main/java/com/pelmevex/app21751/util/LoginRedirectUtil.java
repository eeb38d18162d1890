package com.pelmevex.app21751.util;

import com.pelmevex.app21751.MyApplication;

/**
 * Sends a user whose session the server refused to the sign-in screen.
 */
public class LoginRedirectUtil {

    public static void redirect(int ret) {
        LoginUtil.openLogin(MyApplication.mContext);
    }
}
