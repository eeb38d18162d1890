package com.pelmevex.app21751.util;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;

/**
 * The channel (app store) this build is published through.
 */
public class ChannelUtil {

    public static String getChannel() {
        return MyApplication.mContext.getString(R.string.app_channel);
    }
}
