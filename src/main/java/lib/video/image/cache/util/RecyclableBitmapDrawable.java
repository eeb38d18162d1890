package lib.video.image.cache.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable that counts the caches holding it: its bitmap is recycled once the last one lets
 * it go, instead of being kept for reuse.
 */
public class RecyclableBitmapDrawable extends BitmapDrawable {

    private int cacheRefCount;

    public RecyclableBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public synchronized void setCached(boolean isCached) {
        cacheRefCount += isCached ? 1 : -1;
        Bitmap bitmap = getBitmap();
        if (cacheRefCount <= 0 && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
