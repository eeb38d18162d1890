package core.utils.common;

import android.content.Context;

import com.pelmevex.app21751.MyApplication;

/**
 * The application's context, for code that has none of its own.
 */
public class ContextHolder {

    public static Context getContext() {
        return MyApplication.mContext;
    }
}
