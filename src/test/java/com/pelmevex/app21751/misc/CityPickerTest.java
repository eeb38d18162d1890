/*
 * Robolectric test for a pair of address wheels, a province picker and a city picker, placed side
 * by side in a bare activity. It checks the default entries, then that choosing a province swaps
 * the city list and resets the selection to its first city. It also checks that a vertical drag
 * moves the city selection and tells the listener, that a drag past the top stops at the first
 * city, that selecting by name updates the position, and that one province shows a single
 * placeholder entry.
 */
package com.pelmevex.app21751.misc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.pelmevex.app21751.wedgit.dialog.address.CityPicker;
import com.pelmevex.app21751.wedgit.dialog.address.ProPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    /**
     * Sends a down, a move and an up event at x 10, ten milliseconds apart, so the picker sees one
     * drag from fromY to toY.
     */
    private static void drag(CityPicker picker, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void theCityWheelFollowsTheChosenProvinceAndTellsTheCityTurnedTo() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        try {
            Activity activity = controller.get();
            ProPicker provinces = new ProPicker(activity);
            CityPicker cities = new CityPicker(activity);
            LinearLayout row = new LinearLayout(activity);
            row.addView(provinces);
            row.addView(cities);
            activity.setContentView(row);
            assertEquals("北京市", provinces.getDataList().get(0));
            assertEquals(Arrays.asList("北京市"), cities.getDataList());
            assertEquals("北京市", cities.getSelectedCity());

            cities.selectProvince("广东省", 1);
            assertEquals(Arrays.asList("广州市", "深圳市", "珠海市", "佛山市"), cities.getDataList());
            assertEquals("广州市", cities.getSelectedCity());

            List<String> told = new ArrayList<>();
            cities.setOnCitySelectedListener((position, city) -> told.add(position + ":" + city));
            // Each wheel row is taken as 40dp converted to pixels through the display density, so
            // dragging up by two rows should move the selection from position 0 to position 2.
            float item = 40 * activity.getResources().getDisplayMetrics().density;
            drag(cities, 300, 300 - 2 * item);
            assertEquals("珠海市", cities.getSelectedCity());
            // The listener is expected to be called once for the drag, with the final position 2,
            // not once for each row passed.
            assertEquals(Arrays.asList("2:珠海市"), told);
            // Dragging down by ten rows from position 2 would go below zero, and the selection is
            // expected to stop at the first city instead.
            drag(cities, 100, 100 + 10 * item);
            assertEquals("广州市", cities.getSelectedCity());

            // The position follows the city's index in the current list, here 3 for the fourth
            // city. The false argument is passed through unchanged.
            cities.selectCity("佛山市", false);
            assertEquals(3, cities.getCurrentPosition());

            // The province at index 5 has no city list of its own and is expected to show one
            // placeholder entry.
            cities.selectProvince("香港特别行政区", 5);
            assertEquals(Arrays.asList("不限"), cities.getDataList());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
