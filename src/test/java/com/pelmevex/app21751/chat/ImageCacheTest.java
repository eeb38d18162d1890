/*
 * Tests the in-memory image cache under Robolectric. A cache obtained through a fragment manager
 * must survive activity recreation. Least recently used drawables are evicted, and their bitmaps
 * are kept for reuse. Recyclable drawables are freed on clear, and a memory share above the limit
 * is refused. Each cache is fetched through a helper that idles the main looper, so getInstance's
 * posted work has run before a test reads the cache.
 */
package com.pelmevex.app21751.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app21751.easemob.video.ImageCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.SoftReference;

import lib.video.image.cache.util.RecyclableBitmapDrawable;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own freshly
     * set-up host activity, and closeHost tears it down afterwards.
     */
    private final ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();

    @After
    public void closeHost() {
        host.pause().stop().destroy();
    }

    /** 100 x 100 ARGB_8888: 40,000 bytes, 39 KB in the cache's measure. */
    private BitmapDrawable picture() {
        return new BitmapDrawable(host.get().getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
    }

    private ImageCache cache(ImageCache.ImageCacheParams params) {
        ImageCache cache = ImageCache.getInstance(host.get().getSupportFragmentManager(), params);
        // Runs whatever getInstance left queued on the main looper, so the cache is fully attached
        // before the test puts or reads anything.
        shadowOf(Looper.getMainLooper()).idle();
        return cache;
    }

    @Test
    public void keptAcrossRecreationAndEvictedBitmapsAreReused() {
        ImageCache.ImageCacheParams params = new ImageCache.ImageCacheParams();
        // With each picture measured at 39 KB, two fit (39 + 39 = 78 ≤ 100). A third makes 117, so
        // one entry must be evicted.
        params.maxSize = 100;
        ImageCache cache = cache(params);
        BitmapDrawable a = picture();
        BitmapDrawable b = picture();
        cache.memCache.put("a", a);
        cache.memCache.put("b", b);
        // Reading "a" marks it as recently used, which leaves "b" as the least recently used entry
        // when "c" arrives.
        assertSame(a, cache.memCache.get("a"));

        host.recreate();
        // The default params passed here are not applied: the same instance comes back with
        // maxSize still 100, so params only count when the cache is first created.
        ImageCache again = cache(new ImageCache.ImageCacheParams());
        assertSame(cache, again);
        assertEquals(100, again.params.maxSize);
        assertSame(a, again.memCache.get("a"));

        again.memCache.put("c", picture());
        assertNull("the least recently used goes", again.memCache.get("b"));
        assertSame(a, again.memCache.get("a"));
        // The evicted bitmap of "b" goes into the reusable set as a soft reference and is not
        // recycled, so a later decode may draw on it.
        assertEquals(1, again.reusableBitmaps.size());
        SoftReference<Bitmap> reusable = again.reusableBitmaps.iterator().next();
        assertSame(b.getBitmap(), reusable.get());
        assertFalse(b.getBitmap().isRecycled());
    }

    @Test
    public void recyclableDrawablesAreFreedNotReused() {
        ImageCache cache = cache(new ImageCache.ImageCacheParams());
        RecyclableBitmapDrawable drawable = new RecyclableBitmapDrawable(host.get().getResources(),
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // The drawable is marked as cached before it is stored. The test expects clearCache to
        // empty the cache and recycle this bitmap rather than put it into the reusable set.
        drawable.setCached(true);
        cache.memCache.put("r", drawable);

        cache.clearCache();
        assertEquals(0, cache.memCache.size());
        assertTrue(drawable.getBitmap().isRecycled());
        assertTrue(cache.reusableBitmaps.isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void memoryShareAboveEightyPercentIsRefused() {
        // A memory share of 0.9 is above 0.8, so setting it must throw.
        new ImageCache.ImageCacheParams().setMemCacheSizePercent(0.9f);
    }
}
