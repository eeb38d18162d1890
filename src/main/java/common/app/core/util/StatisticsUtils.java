package common.app.core.util;

import android.content.Context;

import core.utils.common.Logger;

/** Usage reports: each is one line in the app's log under the tag {@link #TAG}. */
public class StatisticsUtils {

    public static final String TAG = "Statistics";

    /** A tap on an item of an info-flow module. */
    public static void reportClick(int moduleType, int moduleId, int position, int itemId) {
        record("click", "module=" + moduleType + " moduleId=" + moduleId + " position=" + position + " item=" + itemId);
    }

    public static void onModuleLongClick(int position, int moduleType, int itemId, String direct) {
        record("long_click", "position=" + position + " module=" + moduleType + " item=" + itemId + " direct=" + direct);
    }

    /** An item shown on screen. */
    public static void reportExposure(int position, int module, int itemId, String direct) {
        record("exposure", "position=" + position + " module=" + module + " item=" + itemId + " direct=" + direct);
    }

    /** The traffic an advert brings when it is tapped. */
    public static void reportAdTraffic(Context context, int type, String page, String advertId) {
        record("ad_traffic", "type=" + type + " page=" + page + " advert=" + advertId);
    }

    public static void reportAdClick(int advertId, String page, String title) {
        record("ad_click", "advert=" + advertId + " page=" + page + " title=" + title);
    }

    public static void reportAdClick(int advertId, String page, int position) {
        record("ad_click", "advert=" + advertId + " page=" + page + " position=" + position);
    }

    public static void reportAdExposure(int advertId, String page, String title) {
        record("ad_exposure", "advert=" + advertId + " page=" + page + " title=" + title);
    }

    private static void record(String event, String detail) {
        Logger.info(TAG, event + " " + detail);
    }
}
