package shared.base.util;

public class UrlUtils {

    /** Encodes '#' as "%23", so a '#' in a file name is not read as the start of a fragment. */
    public static String formatUrl(String url) {
        return url == null ? "" : url.replace("#", "%23");
    }
}
