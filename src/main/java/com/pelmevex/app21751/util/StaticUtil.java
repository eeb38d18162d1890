package com.pelmevex.app21751.util;

/**
 * Constants the screens share.
 */
public class StaticUtil {

    public static class ShortVideoFragment {
        /** Where the short-video page is shown: as a main tab (NEW_PAGE) or as a page of its own. */
        public enum TYPE {
            NEW_PAGE, SINGLE_PAGE
        }
    }
}
