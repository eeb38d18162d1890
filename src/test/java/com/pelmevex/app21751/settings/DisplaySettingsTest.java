/*
 * Tests the dark-theme and video-autoplay settings screens. The theme tests click through
 * DarkThemeActivity and expect a changed choice to pass a confirmation dialog before the main
 * screen is started again with the new mode, while an unchanged choice just closes the screen.
 * Both theme tests check that the stored night mode still reads follow-system afterwards. The
 * autoplay test registers this instance on the app's event bus so onEvent collects each
 * ToggleState, then checks the stored preference and the posted event after every toggle.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Setting.DarkThemeActivity;
import com.pelmevex.app21751.activity.Setting.SettingVideoActivity;
import com.pelmevex.app21751.wedgit.ToggleButton;
import com.qianfanyun.base.util.NightModeUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.social.ToggleState;
import prefs.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsTest {

    /**
     * Events in arrival order; the autoplay test clears the list after screen setup so only events
     * caused by its clicks are counted.
     */
    private final List<ToggleState> toggles = new ArrayList<>();

    /**
     * Receives events from the app bus only while this instance is registered.
     */
    public void onEvent(ToggleState state) {
        toggles.add(state);
    }

    /**
     * Runs after every test, including those that never registered, so the app-wide bus does not
     * keep this instance.
     */
    @After
    public void unregister() {
        MyApplication.getBus().unregister(this);
    }

    @Test
    public void changedThemeRestartsTheMainScreenWithTheNewMode() {
        DarkThemeActivity activity = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        // The mode choices stay hidden while the screen follows the system; one click on that
        // toggle turns following off and reveals them.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_choose).getVisibility());

        activity.findViewById(R.id.tlb_follow_system).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_choose).getVisibility());
        activity.findViewById(R.id.tv_night).performClick();
        activity.findViewById(R.id.btn_sure).performClick();

        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The restart happens only after the dialog is confirmed, not on the first button press.
        dialog.getConfirmButton().performClick();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("restart", false));
        // A default of 0 makes the assertion fail if the extra is absent.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, restart.getIntExtra("new_mode", 0));
        // FLAG_ACTIVITY_CLEAR_TOP makes Android return to an existing main screen and clear the
        // screens above it, rather than stack a new one.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
        // The stored mode still reads follow-system here; the new mode travels only in the restart
        // intent.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, NightModeUtil.getNightMode());
    }

    @Test
    public void keepingTheCurrentThemeAsksNoRestart() {
        DarkThemeActivity activity = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        // Two clicks turn following off and back on, leaving the choice as it was, so confirming
        // finishes the screen with no restart.
        activity.findViewById(R.id.tlb_follow_system).performClick();
        activity.findViewById(R.id.tlb_follow_system).performClick();
        activity.findViewById(R.id.btn_sure).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, NightModeUtil.getNightMode());
    }

    @Test
    public void wifiAutoplayIsStoredAndAnnouncedToTheFeed() {
        MyApplication.getBus().register(this);
        SettingVideoActivity activity = Robolectric.buildActivity(SettingVideoActivity.class).setup().get();
        ToggleButton toggle = activity.findViewById(R.id.setting_video_togglebutton);
        toggles.clear();

        toggle.performClick();
        assertTrue(SharedPrefs.getInstance().getBoolean("wifi_video", false));
        // Exactly one event per click is expected.
        assertEquals(1, toggles.size());
        assertTrue(toggles.get(0).getEnabled());

        toggle.performClick();
        // The default of true means this passes only if false was really stored.
        assertFalse(SharedPrefs.getInstance().getBoolean("wifi_video", true));
        // The second click's event sits at index 1 because the list is not cleared between clicks.
        assertFalse(toggles.get(1).getEnabled());
    }
}
