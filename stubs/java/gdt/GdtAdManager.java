package gdt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Stand-in for the GDT ad SDK's wrapper (an ad service, not rebuilt): it has no ads, so every
 * load reports loadFail on the main thread and nothing is shown.
 */
public class GdtAdManager {
    private static final GdtAdManager INSTANCE = new GdtAdManager();

    public static GdtAdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Context context, String adId, ViewGroup container, GdtAdListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::loadFail);
    }

    public void release() {
    }
}
