package core.app.base.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class TopicConstants {

    /** The tabs of the topic lists. */
    public static class TopicTab {
        public static final String HOT = "hot";
        public static final String NEW = "new";
    }

    private static final int[] PLACEHOLDER_COLORS = {
            0xFFF2E6D9, 0xFFE0EDF7, 0xFFE6F2E6, 0xFFF7E0E6, 0xFFEDE6F5, 0xFFF5F0D9, 0xFFE0F2F0, 0xFFEDEDED};

    /** Eight soft colours shown while a picture loads, picked by position. */
    public static final Drawable[] defaultDrawables = colors();

    /** The same colours for banner pictures. */
    public static final Drawable[] placeholderDrawables = colors();

    private static Drawable[] colors() {
        Drawable[] drawables = new Drawable[PLACEHOLDER_COLORS.length];
        for (int i = 0; i < drawables.length; i++) {
            drawables[i] = new ColorDrawable(PLACEHOLDER_COLORS[i]);
        }
        return drawables;
    }
}
