package com.pelmevex.app21751.util;

import android.widget.Toast;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;

/**
 * Young mode (minor protection) helpers.
 */
public class YoungModeUtils {

    /** Tells the user the young-mode password was stored. */
    public static void onPasswordSaved() {
        Toast.makeText(MyApplication.mContext, R.string.young_password_saved, Toast.LENGTH_SHORT).show();
    }
}
