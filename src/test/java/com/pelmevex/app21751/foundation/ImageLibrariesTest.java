/*
 * Smoke tests that the Fresco and GIF image libraries work under Robolectric with native graphics.
 */
package com.pelmevex.app21751.foundation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pl.droidsonroids.gif.GifImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLibrariesTest {

    @Test
    public void draweeViewShowsAResourceUri() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleDraweeView view = new SimpleDraweeView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        view.getHierarchy().setPlaceholderImage(R.mipmap.icon_empty);
        view.getHierarchy().setFailureImage(R.mipmap.icon_load_failed);
        Uri uri = Uri.parse("res://" + activity.getPackageName() + "/" + R.mipmap.icon_empty);
        view.setImageURI(uri);
        // Fresco loads off the main thread and posts the result, so this polls up to 100 times
        // with 20 ms sleeps, about two seconds, idling the looper each time.
        for (int i = 0; i < 100 && !view.getHierarchy().hasImage(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(view.getHierarchy().hasImage());

        // Evicting the URI must remove it from the bitmap memory cache.
        Fresco.getImagePipeline().evictFromCache(uri);
        assertFalse(Fresco.getImagePipeline().isInBitmapMemoryCache(uri));
    }

    @Test
    public void gifViewInflates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes when constructing and attaching the view does not throw.
        activity.setContentView(new GifImageView(activity, Robolectric.buildAttributeSet().build()));
    }
}
