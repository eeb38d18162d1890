package statusbar;

import android.app.Activity;
import android.content.Context;

import androidx.core.view.WindowInsetsControllerCompat;

import com.wangjing.utilslibrary.DensityUtil;

public class StatusBarUtil {

    /** The status bar's height in pixels (24dp when the system does not say). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return DensityUtil.dp2px(context, 24);
    }

    /** White status bar icons, for a dark page. */
    public static void setLightStatusBarIcons(Activity activity) {
        controller(activity).setAppearanceLightStatusBars(false);
    }

    /** Dark status bar icons, for a light page. */
    public static void setDarkStatusBarIcons(Activity activity) {
        controller(activity).setAppearanceLightStatusBars(true);
    }

    private static WindowInsetsControllerCompat controller(Activity activity) {
        return new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
    }
}
