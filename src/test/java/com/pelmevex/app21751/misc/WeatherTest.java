/*
 * Robolectric tests drive the city search screen and the 15-day forecast screen against one test
 * server shared by the whole class. Each screen is opened through start, which records its
 * controller so closeScreens can tear it down after the test, and idles the main looper so posted
 * work has run before any assertion. Location comes from a last-known GPS fix placed in the shadow
 * LocationManager. A bus listener records each RefreshEvent as "type:data". Tests wait for network
 * results with TestServer.waitFor and check forecast requests through the hits the server's store
 * records.
 */
package com.pelmevex.app21751.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.weather.SearchCityActivity;
import com.pelmevex.app21751.activity.weather.Weather15DayActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;
import com.wangjing.dbhelper.model.CityInfoEntity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.base.core.db.CityDbHelper;
import app.base.core.event.RefreshEvent;
import prefs.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Static, so one server serves every test method here; forecast checks read the last recorded
     * hit or compare with a count taken earlier, never an absolute count.
     */
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Controllers in the order start opened them; JUnit makes a new test instance per method, so
     * the list starts empty in each test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Filled in arrival order and compared through its toString, e.g. "[refresh_data:杭州市,
     * refresh_data:北京市]".
     */
    private final List<String> refreshed = new ArrayList<>();

    /** What the bus tells of a chosen city. */
    public class CityListener {
        /**
         * Inner, not static, so it can append to the enclosing test's list; it only sees events
         * while registered on the bus.
         */
        public void onEvent(RefreshEvent event) {
            refreshed.add(event.getType() + ":" + event.getData());
        }
    }

    /**
     * Walks the screens through pause, stop and destroy in lifecycle order; JUnit runs it even
     * when the test failed.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup takes the activity through create, start and resume; the idle then runs tasks those
     * steps posted to the main thread.
     */
    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Only the GPS provider is given this fix.
     */
    private static void locateAt(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void weatherCitiesAreLocatedSearchedKeptChosenAndDeleted() {
        // Permission, fix and a saved city must all exist before the screen opens: the located
        // city then fills row 0 and the saved 北京市 fills row 1.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locateAt(31.25, 121.45);
        CityDbHelper.addCity(new CityInfoEntity(null, "10101", "北京市"));
        CityListener listener = new CityListener();
        MyApplication.getBus().register(listener);
        try {
            // Reset in the finally block so later tests do not inherit touch mode.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
            SearchCityActivity activity = start(SearchCityActivity.class, new Intent(app(), SearchCityActivity.class));
            assertEquals("上海市", Views.rowText(activity.rv_content, 0, R.id.tv_city_name));
            assertEquals("北京市", Views.rowText(activity.rv_content, 1, R.id.tv_city_name));

            // Focusing the input is what shows the search results list.
            activity.et_input_city.requestFocus();
            assertEquals(View.VISIBLE, activity.rv_city.getVisibility());
            activity.et_input_city.setText("州");
            // Typing "州" queries the server; the test waits for exactly three results, of which
            // row 1 is 杭州市.
            TestServer.waitFor(() -> activity.rv_city.getAdapter().getItemCount() == 3);
            assertEquals("杭州市", Views.rowText(activity.rv_city, 1, R.id.tv_city_name));
            // Choosing a result opens the forecast with the city name and change_city set to true.
            activity.rv_city.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Weather15DayActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("杭州市", detail.getStringExtra("city_name"));
            assertTrue(detail.getBooleanExtra("change_city", false));
            Weather15DayActivity forecast = start(Weather15DayActivity.class, detail);
            TestServer.waitFor(() -> forecast.weather15DayView.getData().size() == 15);
            assertEquals("杭州市", last(server.store().hits("weather/15day")).params.get("city_name"));
            shadowOf(Looper.getMainLooper()).idle();
            // The forecast view's width is 900 dp turned into pixels with rounding, so it follows
            // the device density.
            assertEquals(Math.round(900 * app().getResources().getDisplayMetrics().density), forecast.weather15DayView.getWidth());
            // The choice is stored in prefs and saved as a city, giving two saved cities: 北京市 and
            // 杭州市.
            assertEquals("杭州市", SharedPrefs.getInstance().get("select_name", ""));
            assertEquals(2, CityDbHelper.getAllCities().size());

            // Cancel hides the results; clicking row 1 of the main list picks 北京市 again and sends
            // the second refresh event.
            activity.tv_cancel.performClick();
            assertEquals(View.GONE, activity.rv_city.getVisibility());
            activity.rv_content.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("北京市", shadowOf(activity).getNextStartedActivity().getStringExtra("city_name"));
            assertEquals("北京市", SharedPrefs.getInstance().get("select_name", ""));
            assertEquals("[refresh_data:杭州市, refresh_data:北京市]", refreshed.toString());

            // Deleting row 1 removes 北京市 from both the list and the database, leaving 杭州市 as the
            // only saved city.
            activity.rv_content.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, activity.rv_content.getAdapter().getItemCount());
            assertEquals("杭州市", CityDbHelper.getAllCities().get(0).getCity_name());
            assertEquals(1, CityDbHelper.getAllCities().size());
        } finally {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
            MyApplication.getBus().unregister(listener);
        }
    }

    @Test
    public void locationWaitsForThePermissionAndFailsWithoutAFix() {
        // No permission is granted here, so the screen asks for it and shows the 未能定位 row
        // meanwhile.
        SearchCityActivity activity = start(SearchCityActivity.class, new Intent(app(), SearchCityActivity.class));
        assertEquals(124, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("未能定位", Views.rowText(activity.rv_content, 0, R.id.tv_city_name));

        // The permission answer is delivered directly, as the system would deliver it; a denial
        // shows no dialog.
        activity.onRequestPermissionsResult(124, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The grant is made on the application as well as in the results array; with no fix yet,
        // the row stays 未能定位 and a dialog explains the failure.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(124, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未能定位", Views.rowText(activity.rv_content, 0, R.id.tv_city_name));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        assertEquals("请检查是否开启GPS或Wifi及地理位置权限", message.getText().toString());

        // Once a fix exists, another grant result makes row 0 show the located city.
        locateAt(23.1, 113.3);
        activity.onRequestPermissionsResult(124, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广州市", Views.rowText(activity.rv_content, 0, R.id.tv_city_name));
    }

    @Test
    public void theForecastShowsAtMostFifteenDays() {
        Weather15DayActivity activity = start(Weather15DayActivity.class,
                new Intent(app(), Weather15DayActivity.class).putExtra("city_name", "上海市"));
        // Waiting for any data rather than for 15 lets a list longer than 15 fail the next
        // assertion instead of timing out.
        TestServer.waitFor(() -> activity.weather15DayView.getData().size() > 0);
        assertEquals(15, activity.weather15DayView.getData().size());
        assertEquals("上海市", last(server.store().hits("weather/15day")).params.get("city_name"));
    }

    /**
     * Throws if no hit was recorded.
     */
    private static stubserver.Store.Hit last(List<stubserver.Store.Hit> hits) {
        return hits.get(hits.size() - 1);
    }

    @Test
    public void aCityWithoutForecastShowsTheFailureAndRetries() {
        Weather15DayActivity activity = start(Weather15DayActivity.class,
                new Intent(app(), Weather15DayActivity.class).putExtra("city_name", "小镇"));
        TestServer.waitFor(() -> activity.loadingView.isFailedShowing());
        int before = server.store().hits("weather/15day").size();
        // A two-day forecast is added, then a click on the failure view retries; exactly one more
        // request must follow, loading two days.
        stubserver.WeatherRoutes.of(server.store()).setForecast("小镇", new int[]{20, 21}, new int[]{10, 11});
        activity.loadingView.performClick();
        TestServer.waitFor(() -> activity.weather15DayView.getData().size() == 2);
        assertEquals(before + 1, server.store().hits("weather/15day").size());
    }
}
