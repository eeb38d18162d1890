/*
 * Tests the country picker. The list loads from the server's countries endpoint, and clicking the
 * view at position 0 opens a search box whose typed query fills a RecyclerView of matches.
 * Clicking a match posts its CountryDetailEntity on the app bus, where onEvent collects it, and
 * closes the screen. A second opening is expected to fill the list without a new countries
 * request.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.login.SelectCountryActivity;
import com.pelmevex.app21751.entity.login.CountryDetailEntity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectCountryTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Countries received from the bus while this instance is registered.
     */
    private final List<CountryDetailEntity> chosen = new ArrayList<>();

    public void onEvent(CountryDetailEntity country) {
        chosen.add(country);
    }

    @After
    public void unregister() {
        MyApplication.getBus().unregister(this);
    }

    @Test
    public void searchFindsCountriesAndTheChosenOneIsAnnounced() {
        MyApplication.getBus().register(this);
        // Baseline for the countries endpoint, so the test can check that only one request is ever
        // made.
        int loads = server.store().hits("site/countries").size();
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.ilv_content);
        // Row 0 opens search, so the wait asks for more than one row to be sure countries have
        // arrived.
        TestServer.waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals(loads + 1, server.store().hits("site/countries").size());

        // getView builds the row directly, without laying out the list, and clicking it opens the
        // search box.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_country).getVisibility());
        ((EditText) activity.findViewById(R.id.edit_country_name)).setText("中国");
        RecyclerView results = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The query is expected to match four countries.
        assertEquals(4, results.getAdapter().getItemCount());

        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        // The fourth match, at index 3, is expected to be this one, with mobile prefix 852.
        View hongKong = results.getChildAt(3);
        assertEquals("中国香港", ((TextView) hongKong.findViewById(R.id.tv_country_name)).getText().toString());
        hongKong.performClick();
        assertEquals(1, chosen.size());
        assertEquals("852", chosen.get(0).getMobile_prefix());
        assertTrue(activity.isFinishing());

        // The reopened list is full at once and the request count has not grown, so the loaded
        // countries outlive the first screen.
        SelectCountryActivity again = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        assertTrue(((ListView) again.findViewById(R.id.ilv_content)).getAdapter().getCount() > 1);
        assertEquals(loads + 1, server.store().hits("site/countries").size());
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyState() {
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.ilv_content);
        TestServer.waitFor(() -> list.getAdapter().getCount() > 1);
        list.getAdapter().getView(0, null, list).performClick();
        ((EditText) activity.findViewById(R.id.edit_country_name)).setText("火星");
        assertTrue(activity.loadingView.isEmpty());
        assertEquals(0, activity.searchResults.size());
    }
}
