/*
 * Robolectric tests of the main tab screen. One test checks that it starts with its tab bar and
 * tab container shown. The other sends new intents carrying a restart flag and a mode, then checks
 * that the app-wide day/night mode, the activity's configuration and the colours of the window,
 * tab bar and discover tab title all follow. Before each test, AppCompat's static set of activity
 * delegates is emptied, so a mode change recreates only this test's activity.
 */
package com.pelmevex.app21751.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    /** Activities other test classes left alive would be recreated too when the mode changes. */
    @Before
    public void forgetOtherTestsActivities() throws Exception {
        // The private static field is read by reflection. Its name must exist in the AppCompat on
        // the test classpath, or getDeclaredField throws NoSuchFieldException and every test in
        // the class fails.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @Test
    public void startsOnTheMainScreen() {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.main_tab_bar).isShown());
        assertTrue(activity.findViewById(R.id.main_tab_container).isShown());
    }

    @Test
    public void restartAppliesTheChosenDayNightMode() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();

        // The intent goes through onNewIntent with the extras "restart" and "new_mode". The values
        // used match AppCompatDelegate's constants: 2 is MODE_NIGHT_YES and, further down, 1 is
        // MODE_NIGHT_NO.
        controller.newIntent(new Intent().putExtra("restart", true).putExtra("new_mode", 2));
        // The recreation is posted to the main looper, so the looper must be idled before the
        // mode, configuration and colours are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The order is the window background, the tab bar background, then the title text colour,
        // as colours builds it.
        assertEquals("[#FF121212, #FF1E1E1E, #FFE6E6E6]", colours(controller.get()));

        controller.newIntent(new Intent().putExtra("restart", true).putExtra("new_mode", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals("[#FFF7F7F7, #FFFFFFFF, #FF222222]", colours(controller.get()));
    }

    /** The window's background, the tab bar's and the discover tab's title text. */
    private static String colours(MainTabActivity activity) {
        ArrayList<View> title = new ArrayList<>();
        // findViewsWithText does a case-insensitive contains match over the whole decor view, and
        // only the first match is used. An earlier view containing the same text would therefore
        // supply the third colour.
        activity.getWindow().getDecorView().findViewsWithText(title, "发现", View.FIND_VIEWS_WITH_TEXT);
        // %08X prints each ARGB int as eight hex digits, even when it is negative: 0xFF121212
        // becomes "FF121212". Each cast throws ClassCastException if that background is not a
        // plain ColorDrawable.
        return String.format("[#%08X, #%08X, #%08X]",
                ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor(),
                ((ColorDrawable) activity.findViewById(R.id.main_tab_bar).getBackground()).getColor(),
                ((TextView) title.get(0)).getCurrentTextColor());
    }
}
