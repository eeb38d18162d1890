/*
 * Keeps decoded bitmaps in an in-memory LRU cache whose capacity is counted in kilobytes. It also
 * keeps one cache per FragmentManager by storing the cache in a fragment that is retained across
 * configuration changes. getInstance looks up that fragment under a fixed tag, or adds it, and
 * returns the object it holds, building a new ImageCache from the given params when there is none.
 * initCache builds the LruCache only when params.enabled is true. When an entry leaves, either
 * setCached(false) is called on a recyclable drawable or the bitmap is recorded as a soft
 * reference in reusableBitmaps.
 */
package com.pelmevex.app21751.easemob.video;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lib.video.image.cache.util.RecyclableBitmapDrawable;
import lib.video.image.cache.util.DeviceUtils;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ImageCache {

    /**
     * Soft references to the bitmaps of removed entries that are not recyclable, which the
     * collector may clear under memory pressure. The set is created only when caching is enabled
     * and only on Honeycomb or later; otherwise it stays null.
     */
    public Set<SoftReference<Bitmap>> reusableBitmaps;
    /**
     * Null when params.enabled is false, which is why clearCache checks it before use.
     */
    public LruCache<String, BitmapDrawable> memCache;
    /**
     * 缓存参数
     */
    public ImageCacheParams params;

    /**
     * Builds the cache straight from params; getInstance is the path that also keeps it across
     * configuration changes.
     */
    public ImageCache(ImageCacheParams params) {
        initCache(params);
    }

    /**
     * 获取缓存实例
     *
     * @param fragmentManager FragmentManager
     * @param params          缓存参数
     * @return 缓存
     */
    public static ImageCache getInstance(FragmentManager fragmentManager, ImageCacheParams params) {
        RetainFragment retainFragment = getRetainFragment(fragmentManager);
        ImageCache imageCache = (ImageCache) retainFragment.getRetainedObject();
        // params take effect only when no cache is held yet; a later call with different params
        // gets the existing cache unchanged.
        if (imageCache == null) {
            imageCache = new ImageCache(params);
            retainFragment.setRetainedObject(imageCache);
        }
        return imageCache;
    }

    /**
     * Must run before memCache is used. maxSize is read once here, so later changes to
     * params.maxSize do not resize an existing cache.
     */
    public final void initCache(ImageCacheParams params) {
        this.params = params;
        if (this.params.enabled) {
            if (DeviceUtils.hasHoneycomb()) {
                reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
            }
            memCache = new LruCache<String, BitmapDrawable>(this.params.maxSize) {
                @Override
                public int sizeOf(String key, BitmapDrawable value) {
                    // Example: a 100x100 ARGB_8888 bitmap is 40000 bytes, so it weighs 39.
                    // Anything under 1024 bytes would divide to 0, so it is counted as 1 and tiny
                    // bitmaps still use capacity.
                    final int bitmapSize = getBitmapSize(value) / 1024;
                    return bitmapSize == 0 ? 1 : bitmapSize;
                }

                @Override
                public void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
                    if (RecyclableBitmapDrawable.class.isInstance(oldValue)) {
                        RecyclableBitmapDrawable recyclableBitmapDrawable = (RecyclableBitmapDrawable) oldValue;
                        recyclableBitmapDrawable.setCached(false);
                    } else {
                        // Same API check as in initCache, because reusableBitmaps is null below
                        // Honeycomb.
                        if (DeviceUtils.hasHoneycomb()) {
                            reusableBitmaps.add(new SoftReference<Bitmap>(oldValue.getBitmap()));
                        }
                    }
                }
            };
        }
    }

    /**
     * evictAll runs entryRemoved for every entry, so recyclable drawables are marked uncached and
     * the other bitmaps join reusableBitmaps.
     */
    public void clearCache() {
        if (memCache != null) {
            memCache.evictAll();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getBitmapSize(BitmapDrawable value) {
        Bitmap bitmap = value.getBitmap();
        if (DeviceUtils.hasKitKat()) {
            return bitmap.getByteCount();
        } else {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }


    public static RetainFragment getRetainFragment(FragmentManager fragmentManager) {
        // Fixed tag, so all callers on one FragmentManager share one RetainFragment.
        String TAG = "ImageCache";
        RetainFragment retainFragment = (RetainFragment) fragmentManager.findFragmentByTag(TAG);
        if (retainFragment == null) {
            retainFragment = new RetainFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // commitAllowingStateLoss allows the add even after the host state was saved, where
            // commit would throw.
            fragmentTransaction.add(retainFragment, TAG).commitAllowingStateLoss();
        }
        return retainFragment;
    }

    /**
     * Fragment主要用作保存一些非视图有关数据
     */
    public static class RetainFragment extends Fragment {
        /**
         * Lives as long as this fragment instance, which setRetainInstance keeps through activity
         * recreation.
         */
        public Object retainedObject;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        public void setRetainedObject(Object retainedObject) {
            this.retainedObject = retainedObject;
        }

        public Object getRetainedObject() {
            return retainedObject;
        }
    }

    /**
     * 缓存图片参数
     */
    public static class ImageCacheParams {
        /**
         * Maximum cache size
         */
        public int maxSize = 5 * 1024;
        /**
         * True if memory caching is enabled
         */
        public boolean enabled = true;

        /**
         * 设置缓存大小
         *
         * @param percents
         */
        public void setMemCacheSizePercent(float percents) {
            // Rejects shares outside 1% to 80% before touching maxSize, so a bad argument leaves
            // the old size in place.
            if (percents < 0.01f || percents > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be "
                        + "between 0.01 and 0.8 (inclusive)");
            }
            // Converts heap bytes to kilobytes to match sizeOf; e.g. 0.25 of a 268435456-byte
            // limit gives 65536.
            maxSize = Math.round(percents * Runtime.getRuntime().maxMemory() / 1024);
        }
    }
}
