package lib.base.core.util;

import android.util.Patterns;

public class StringUtils {

    /** True for null and for text of length 0. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for a web address (http, https or a bare host with a path). */
    public static boolean isValidUrl(String url) {
        return !isEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }
}
