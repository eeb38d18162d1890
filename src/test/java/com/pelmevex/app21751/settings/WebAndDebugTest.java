/*
 * Exercises the web page screens and the debug screens without a server. WebviewActivity works as
 * a trampoline: it reads a url extra or an app link, starts another screen and finishes. The tests
 * follow each hop by building the next activity from the intent the previous one started. The
 * debug tests open the menu, follow its rows to the detail screen, and read that screen's list
 * rows. The location test feeds a simulated GPS fix through Robolectric's LocationManager shadow
 * before the page is built.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.DebugDetailInfoActivity;
import com.pelmevex.app21751.activity.DebugInfoActivity;
import com.pelmevex.app21751.activity.TestActivity;
import com.pelmevex.app21751.activity.WebviewActivity;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.webviewlibrary.SystemWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import lib.base.core.util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class WebAndDebugTest {

    /**
     * A RecyclerView creates no child rows until it is measured and laid out, so this gives it a
     * 1080×1920 box first. The row index is counted among the laid-out children, so it must fall
     * within that height. The result is the name, a space, then the value.
     */
    private static String rowText(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) list.getChildAt(row).findViewById(R.id.tv_value)).getText();
    }

    @Test
    public void webPageOpensInTheWebViewScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", "http://127.0.0.1/page").putExtra("title", "页面");
        // The trampoline forwards the url to SystemWebviewActivity and finishes itself. The title
        // extra travels along too, as the assertion on the web screen's title bar shows.
        Activity trampoline = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        Intent page = shadowOf(trampoline).getNextStartedActivity();
        assertTrue(trampoline.isFinishing());
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", page.getStringExtra("url"));

        SystemWebviewActivity web = Robolectric.buildActivity(SystemWebviewActivity.class, page).setup().get();
        assertEquals("页面", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // Robolectric's WebView shadow records the last URL passed to loadUrl, which shows the
        // page was actually loaded.
        assertEquals("http://127.0.0.1/page", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aLinkWithoutATitleShowsThePagesOwnTitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening a link with openDirect and no title starts WebviewActivity, which is then built
        // from the intent the host started.
        CommonUtils.openDirect(host, "http://127.0.0.1/untitled", false);
        Activity trampoline = Robolectric.buildActivity(WebviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SystemWebviewActivity web = Robolectric.buildActivity(SystemWebviewActivity.class,
                shadowOf(trampoline).getNextStartedActivity()).setup().get();
        TextView title = web.findViewById(R.id.tv_title);
        // The title bar starts empty. Once the page's chrome client reports a title, the screen
        // copies it into the title bar.
        assertEquals("", title.getText().toString());
        WebView page = web.findViewById(R.id.webview);
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "页面自己的标题");
        assertEquals("页面自己的标题", title.getText().toString());
    }

    @Test
    public void appLinksOpenTheirScreens() {
        // An app link to the webview path forwards its url parameter when it points at 127.0.0.1.
        // When it points at another host, the forwarded intent carries no url extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app21751://webview/?url=http://127.0.0.1/a"));
        Activity trampoline = Robolectric.buildActivity(WebviewActivity.class, link).setup().get();
        assertEquals("http://127.0.0.1/a", shadowOf(trampoline).getNextStartedActivity().getStringExtra("url"));
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("app21751://webview/?url=https://other.example/a"));
        trampoline = Robolectric.buildActivity(WebviewActivity.class, link).setup().get();
        assertEquals(null, shadowOf(trampoline).getNextStartedActivity().getStringExtra("url"));

        // A url extra that is itself an app link is not loaded as a page. Instead the trampoline
        // starts an ACTION_VIEW intent for that link and finishes.
        Intent thread = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", "app21751://thread/?tid=7");
        Activity other = Robolectric.buildActivity(WebviewActivity.class, thread).setup().get();
        Intent opened = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("app21751://thread/?tid=7", opened.getDataString());
        assertTrue(other.isFinishing());

        // An app link opened through openDirect also reaches WebviewActivity, which forwards the
        // url from the link's query.
        CommonUtils.openDirect(other, "app21751://webview/?url=http://127.0.0.1/b", false);
        Activity page = Robolectric.buildActivity(WebviewActivity.class, shadowOf(other).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1/b", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void debugMenuOpensTheDetailPages() {
        DebugInfoActivity menu = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        // Each menu row starts the detail screen with its own type extra: 1 for the base row and 2
        // for the device row.
        menu.findViewById(R.id.rl_base_debuginfo).performClick();
        Intent base = shadowOf(menu).getNextStartedActivity();
        assertEquals(1, base.getIntExtra("type", 0));
        menu.findViewById(R.id.rl_device_debuginfo).performClick();
        assertEquals(2, shadowOf(menu).getNextStartedActivity().getIntExtra("type", 0));

        // Building the detail screen from the base row's own intent checks the screen that this
        // click actually opens.
        DebugDetailInfoActivity detail = Robolectric.buildActivity(DebugDetailInfoActivity.class, base).setup().get();
        assertEquals("基础信息", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The fourth row of the base page shows the host that HostManager currently points at.
        assertEquals("当前host地址: " + HostManager.HOST, rowText(detail.findViewById(R.id.recycler_view), 3));

        assertTrue(Robolectric.buildActivity(TestActivity.class).setup().get().findViewById(R.id.btn_accessToken).isShown());
    }

    @Test
    public void locationPageShowsTheDevicesPosition() {
        // The permission is granted and the GPS provider enabled before a fix is simulated, so the
        // page can read a position when it asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(116.39);
        here.setLatitude(39.91);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);

        // Type 4 is the location page this test opens directly, without going through the menu.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugDetailInfoActivity.class).putExtra("type", 4);
        DebugDetailInfoActivity detail = Robolectric.buildActivity(DebugDetailInfoActivity.class, intent).setup().get();
        // Idling the main looper runs work the page posted during setup before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first of the two rows shows the simulated longitude.
        assertTrue(rowText(list, 0).contains("经度Longitude=>116.39"));
    }
}
