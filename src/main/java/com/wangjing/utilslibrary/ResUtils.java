/*
 * Looks up strings through the application context, so callers need no context of their own.
 */
package com.wangjing.utilslibrary;

import com.pelmevex.app21751.MyApplication;

public class ResUtils {

    public static String getString(int resId) {
        return MyApplication.mContext.getString(resId);
    }
}
