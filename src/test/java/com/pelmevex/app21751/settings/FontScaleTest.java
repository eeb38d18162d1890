/*
 * Tests the font-size and elderly-mode screens. Each screen stores a text scale when left and
 * restarts the main screen if the scale changed. Expected sizes are built from AutoSize's initial
 * density: a stored scale of 1.48 should give a new main screen a scaledDensity of density × 1.48.
 * scaledDensityOfANewMainScreen builds a fresh MainTabActivity so the stored scale is read at
 * creation, as it would be after a restart.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Setting.SettingAppFontSizeActivity;
import com.pelmevex.app21751.activity.Setting.SettingOlderModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.jessyan.autosize.AutoSizeConfig;
import prefs.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class FontScaleTest {

    private static float scaledDensityOfANewMainScreen() {
        Activity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        return main.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void chosenFontSizeIsPreviewedStoredAndAppliedAfterRestart() {
        float density = AutoSizeConfig.getInstance().getInitDensity();
        SettingAppFontSizeActivity activity = Robolectric.buildActivity(SettingAppFontSizeActivity.class).setup().get();
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // The bar is expected to start at 10 on first opening.
        assertEquals(10, seekBar.getProgress());

        seekBar.setProgress(67);
        // Preview sizes are base sp × density × scale. With a density of 3, the title is 21 × 3 ×
        // 1.48 = 93.24 px.
        assertEquals(21 * density * 1.48f, ((TextView) activity.findViewById(R.id.tv_title)).getTextSize(), 0.01f);
        assertEquals(17 * density * 1.48f, ((TextView) activity.findViewById(R.id.tv_content2)).getTextSize(), 0.01f);

        // Leaving with a changed scale stores it and restarts the main screen.
        activity.onBackPressed();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("restart", false));
        // A delta of 0 requires the stored value to be exactly 1.48.
        assertEquals(1.48f, SharedPrefs.getInstance().getFloat("font", 1f), 0f);
        assertEquals(density * 1.48f, scaledDensityOfANewMainScreen(), 0.001f);

        SettingAppFontSizeActivity again = Robolectric.buildActivity(SettingAppFontSizeActivity.class).setup().get();
        // The bar was set to 67, yet it reopens at 70 while 1.48 is stored, so the raw progress is
        // expected to settle on the step at 70.
        assertEquals(70, ((SeekBar) again.findViewById(R.id.seekBar)).getProgress());
        // Leaving without changing the scale starts nothing.
        again.onBackPressed();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void elderlyModeEnlargesTextAfterRestartAndStandardModeRestoresIt() {
        float density = AutoSizeConfig.getInstance().getInitDensity();
        SettingOlderModeActivity activity = Robolectric.buildActivity(SettingOlderModeActivity.class).setup().get();
        // Choosing the elderly row and leaving should restart the main screen and store the mode
        // flag.
        activity.findViewById(R.id.rl_older).performClick();
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("restart", false));
        assertTrue(SharedPrefs.getInstance().getBoolean("is_old_mode", false));
        // Elderly mode is expected to use the same 1.48 scale as the font setting.
        assertEquals(density * 1.48f, scaledDensityOfANewMainScreen(), 0.001f);

        SettingOlderModeActivity back = Robolectric.buildActivity(SettingOlderModeActivity.class).setup().get();
        // The arrow marks elderly mode as the current choice when the screen is reopened.
        assertTrue(back.findViewById(R.id.ic_arrow_older).isShown());
        back.findViewById(R.id.rl_standard).performClick();
        back.onBackPressed();
        // Switching back to standard mode should bring a new main screen back to the plain initial
        // density.
        assertEquals(density, scaledDensityOfANewMainScreen(), 0.001f);
    }
}
