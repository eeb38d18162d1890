/*
 * Thin wrappers that hand a drawable, or one loaded from a resource through ContextCompat, to
 * DrawableTintUtil to be tinted with a single colour.
 */
package shared.framework.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.util.DrawableTintUtil;

public class DrawableUtils {

    public static Drawable tint(Drawable drawable, int color) {
        return DrawableTintUtil.tint(drawable, color);
    }

    /** The drawable resource drawn in one colour. */
    public static Drawable tintDrawable(Context context, int resId, int color) {
        return DrawableTintUtil.tint(ContextCompat.getDrawable(context, resId), color);
    }
}
