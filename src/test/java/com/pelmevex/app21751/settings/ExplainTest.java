/*
 * Tests the explanation screen's page links and the credential-image list it can open. open sets
 * or removes the credentials_images entry in the stub server's settings, makes SettingManager
 * fetch base settings again and waits for that fetch. Only then does it build the activity, so the
 * screen is set up against the refreshed settings. Each click is followed by reading the next
 * started intent. The image test builds every target screen from that intent to walk from the list
 * to the full-screen preview.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Setting.CredentialsImageActivity;
import com.pelmevex.app21751.activity.Setting.ExplainActivity;
import com.pelmevex.app21751.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import lib.app.core.util.SettingManager;

@RunWith(RobolectricTestRunner.class)
public class ExplainTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Passing null removes the key so the screen sees no credential images at all.
     */
    private static ExplainActivity open(Object credentials) {
        if (credentials == null) {
            server.store().settings.remove("credentials_images");
        } else {
            server.store().settings.put("credentials_images", credentials);
        }
        // Counting hits beforehand makes the wait require a new base-setting request, not one left
        // over from an earlier test. The wait also needs the fetched data to be non-null.
        int before = server.store().hits("site/base-setting").size();
        SettingManager.getInstance().refresh();
        TestServer.waitFor(() -> server.store().hits("site/base-setting").size() > before
                && SettingManager.getInstance().getBaseSettingData() != null);
        return Robolectric.buildActivity(ExplainActivity.class).setup().get();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call reads the
     * intent of its own click.
     */
    private static String urlOpenedBy(ExplainActivity activity, int row) {
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    }

    @Test
    public void agreementPrivacyAndInformationPagesOpen() {
        ExplainActivity activity = open(null);
        // With no credential images the entry row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.explain_credentials).getVisibility());
        assertEquals(HostManager.HOST + "wap/user-agreement", urlOpenedBy(activity, R.id.explain_xieyi));
        assertEquals(HostManager.HOST + "wap/privacy-policy", urlOpenedBy(activity, R.id.explain_yinsi));
        // The collected-information and permission pages are local assets loaded by file URL, not
        // server pages.
        assertEquals("file:///android_asset/appprivacylist.html", urlOpenedBy(activity, R.id.setting_app_collect_info));
        assertEquals("file:///android_asset/apppermissiondes.html", urlOpenedBy(activity, R.id.setting_permission_des));
        assertEquals(HostManager.HOST + "wap/download/third-party-sdk-instruction",
                urlOpenedBy(activity, R.id.setting_sdk_collect_info));
    }

    @Test
    public void credentialImagesAreListedAndPreviewedFullScreen() {
        String licence = HostManager.HOST + "img/licence.png";
        String permit = HostManager.HOST + "img/permit.png";
        ExplainActivity explain = open(Arrays.asList(licence, permit));
        explain.findViewById(R.id.explain_credentials).performClick();
        Intent listIntent = shadowOf(explain).getNextStartedActivity();
        assertEquals(CredentialsImageActivity.class.getName(), listIntent.getComponent().getClassName());

        CredentialsImageActivity list = Robolectric.buildActivity(CredentialsImageActivity.class, listIntent).setup().get();
        // The screen's recyclerView field is a wrapper view; the actual RecyclerView is taken from
        // it.
        RecyclerView rows = list.recyclerView.getRecyclerView();
        // Measuring and laying out by hand creates the child views; 1080×1920 is tall enough to
        // hold both image rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Clicks the second image, at adapter position 1.
        rows.getChildAt(1).findViewById(R.id.iv_image).performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the zero-based position of the clicked image.
        assertEquals(1, preview.getIntExtra("position", -1));

        PhotoSeeAndSaveChatActivity photos = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, preview).setup().get();
        // The counter shows position + 1 over the count, so position 1 of 2 images reads "2/2".
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_position)).getText().toString());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.tv_save).getVisibility());
    }
}
