/*
 * Hands code that has no context of its own the application context that MyApplication keeps in a
 * static field.
 */
package lib.utils.common;

import android.content.Context;

import com.pelmevex.app21751.MyApplication;

public class AppUtils {

    /** The application's context. */
    public static Context getContext() {
        return MyApplication.mContext;
    }
}
