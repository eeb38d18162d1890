package shared.framework.core.util;

import android.graphics.Color;

import com.wangjing.utilslibrary.ColorUtil;

public class ColorUtils {

    /** The colour with its opacity set to alpha (0 transparent .. 1 opaque). */
    public static int withAlpha(int color, float alpha) {
        return ColorUtil.INSTANCE.applyAlpha(color, alpha);
    }

    /** The colour with its red, green and blue scaled by factor (below 1 darker); opacity kept. */
    public static int adjustColor(int color, float factor) {
        return Color.argb(Color.alpha(color), scale(Color.red(color), factor), scale(Color.green(color), factor),
                scale(Color.blue(color), factor));
    }

    private static int scale(int channel, float factor) {
        return Math.max(0, Math.min(255, Math.round(channel * factor)));
    }
}
