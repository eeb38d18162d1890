/*
 * Robolectric tests for the live-broadcast start screen, run against a TestServer whose store
 * records lives, gifts and push settings. Before each test, the static LiveSettings flags are
 * reset, the live_push map is cleared, a user is signed in and a fresh StartLiveActivity is set
 * up; after each test, that activity is paused, stopped and destroyed. startLive taps the start
 * button, waits until the store holds one more live, and returns that newest record so a test can
 * read it or add to it. The tests cover a normal start and end with its summary screen, a push
 * timeout, redialing after a dropped push socket, the settings sheet, and background music.
 */
package com.pelmevex.app21751.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.live.LiveFinishActivity;
import com.pelmevex.app21751.activity.live.StartLiveActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wedgit.dialog.live.BottomMenuDialog;
import com.pelmevex.app21751.wedgit.dialog.live.BottomMusicDialog;
import com.pelmevex.app21751.wedgit.dialog.live.LiveSelectPopup;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import live.LiveSettings;
import prefs.SharedPrefs;
import streaming.LiveStreamer;
import streaming.MusicPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartLiveTest {
    /**
     * As a class rule, one server instance and its store are shared by every test in this class.
     */
    @ClassRule
    public static final TestServer server = new TestServer();
    private ActivityController<StartLiveActivity> controller;
    private StartLiveActivity activity;

    @Before
    public void open() {
        // These settings are held by static setters, so values set by one test (the settings test
        // turns mirror, filter and screen live on) are put back before the next activity is built.
        LiveSettings.setScreenLive(false);
        LiveSettings.setFilterOn(false);
        LiveSettings.setMirrorOn(false);
        LiveSettings.setOrientation(0);
        // Clearing live_push drops any push host an earlier test set, such as the unreachable or
        // local ports used below.
        server.store().map("live_push").clear();
        server.signIn();
        // setup() drives the activity through create, start and resume, so its views and bindings
        // are ready on return.
        controller = Robolectric.buildActivity(StartLiveActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Finishes the activity's lifecycle so each test's streamer and player work belongs to a
        // destroyed activity before the next one is built.
        controller.pause().stop().destroy();
    }

    private Map<String, Object> startLive() {
        // The count is read before the click so the wait can tell the new live from those left by
        // earlier tests; the last entry is returned as the new one.
        int lives = server.store().list("lives").size();
        activity.findViewById(R.id.start_button).performClick();
        TestServer.waitFor(() -> server.store().list("lives").size() == lives + 1);
        List<Map<String, Object>> all = server.store().list("lives");
        return all.get(all.size() - 1);
    }

    /**
     * Casts the most recent dialog, so it throws ClassCastException if some other dialog type was
     * shown last.
     */
    private Custom2btnDialog dialog() {
        return (Custom2btnDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aLiveStartsPushesAndEndsWithItsSummary() {
        // The returned map is the store's own record: the ended check further down reads a value
        // set on it after the live closes.
        Map<String, Object> live = startLive();
        TestServer.waitFor(() -> activity.isLiveStarted());
        assertEquals(View.VISIBLE, activity.getBinding().liveInfoLayout.getRoot().getVisibility());
        assertEquals(View.GONE, activity.getBinding().readyLayout.getRoot().getVisibility());
        // A live that has just started has no viewers, so the counter reads 0观看.
        assertEquals("0观看", activity.getBinding().liveInfoLayout.viewerCountText.getText().toString());
        assertTrue(LiveStreamer.isStreaming());
        // A gift record with quantity 2 is tied to this live's id before it ends, which is where
        // the summary's gift total of 2 comes from.
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("live_id", live.get("id"));
        gift.put("num", 2);
        server.store().<Map<String, Object>>list("live_gifts").add(gift);

        // Closing does not end the live at once: it shows a confirmation dialog, and only its
        // confirm button ends the live.
        activity.getBinding().liveInfoLayout.closeLiveButton.performClick();
        assertEquals("确定要结束直播吗？", dialog().getContentView().getText().toString());
        dialog().getConfirmButton().performClick();
        TestServer.waitFor(() -> activity.isFinishing());
        assertTrue((Boolean) live.get("ended"));
        assertTrue(activity.isLiveEnded());
        assertFalse(LiveStreamer.isStreaming());
        // Summary values travel as string extras: gift "2" from the record above, look "0" as no
        // one watched, and a duration of 0:00:00 because the live ends within its first second.
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("2", summary.getStringExtra("gift"));
        assertEquals("0", summary.getStringExtra("look"));
        assertEquals("1", summary.getStringExtra("num"));
        assertEquals("0:00:00", summary.getStringExtra("duration"));

        // The finish screen is built from the same intent to check that it shows the gift extra.
        ActivityController<LiveFinishActivity> finish = Robolectric.buildActivity(LiveFinishActivity.class, summary).setup();
        assertEquals("收到礼物 2", ((TextView) finish.get().findViewById(R.id.tv_gift)).getText().toString());
        finish.pause().stop().destroy();
    }

    @Test
    public void aStartTimeoutClosesTheLive() {
        // Nothing is expected to listen on loopback port 1, so the push cannot connect and the
        // activity shows its timeout dialog without marking the live started.
        server.store().<String, String>map("live_push").put("host", "rtmp://127.0.0.1:1/");
        Map<String, Object> live = startLive();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        assertEquals("连接直播服务器超时，请稍后再试", dialog().getContentView().getText().toString());
        assertFalse(activity.isLiveStarted());
        dialog().getConfirmButton().performClick();
        // Confirming the timeout closes the screen and the server still ends the live, but unlike
        // a normal close, no summary activity is started.
        assertTrue(activity.isClosing());
        assertTrue(activity.isFinishing());
        TestServer.waitFor(() -> (Boolean) live.get("ended"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLostPushConnectionIsRestartedUntilTheLiveCloses() throws Exception {
        // Port 0 lets the system pick a free port; this socket receives every push connection, so
        // the test can see each dial and each redial.
        try (ServerSocket streamingServer = new ServerSocket(0)) {
            server.store().<String, String>map("live_push").put("host", "rtmp://127.0.0.1:" + streamingServer.getLocalPort() + "/");
            // accept() gives up after 10 seconds, so a push that never connects fails the test
            // rather than hanging it.
            streamingServer.setSoTimeout(10_000);
            startLive();
            TestServer.waitFor(() -> activity.getLiveBean() != null);
            Socket first = streamingServer.accept();
            TestServer.waitFor(() -> activity.isLiveStarted());
            // Closing the accepted socket drops the push connection while the live is running,
            // which should make the streamer dial again.
            first.close();
            final Socket[] second = new Socket[1];
            // The second accept runs on its own thread so the test thread stays free to poll; a
            // one-element array lets the lambda hand back the socket, and a failed accept leaves
            // it null so the wait below never succeeds.
            Thread accept = new Thread(() -> {
                try {
                    second[0] = streamingServer.accept();
                } catch (Exception ignored) {
                    // checked below
                }
            });
            accept.start();
            TestServer.waitFor(() -> second[0] != null);
            TestServer.waitFor(LiveStreamer::isStreaming);

            activity.getBinding().liveInfoLayout.closeLiveButton.performClick();
            dialog().getConfirmButton().performClick();
            TestServer.waitFor(() -> activity.isFinishing());
            second[0].close();
            // After the live has closed, the second socket is dropped and a half-second accept is
            // tried: a timeout shows that the streamer stopped redialing.
            streamingServer.setSoTimeout(500);
            boolean reconnected;
            try (Socket third = streamingServer.accept()) {
                reconnected = true;
            } catch (java.net.SocketTimeoutException e) {
                reconnected = false;
            }
            assertFalse(reconnected);
        }
    }

    @Test
    public void settingsSheetSwitchesCameraMirrorFilterAndOrientation() {
        activity.getBinding().menuButton.performClick();
        BottomMenuDialog menu = (BottomMenuDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertEquals("竖屏", ((TextView) menu.findViewById(R.id.tv_screen_bottom_menu)).getText().toString());

        // Mirroring is refused with a toast while the rear camera is active; switching the camera
        // stores 1 under liveCamera, after which mirroring turns on in both LiveSettings and
        // LiveStreamer.
        menu.findViewById(R.id.ll_mirror_live_camera_bottom_menu).performClick();
        assertEquals("后置摄像头暂未开放镜像功能", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.ll_switch_camera_bottom_menu).performClick();
        assertEquals(1, SharedPrefs.getInstance().getInt("liveCamera", 0));
        menu.findViewById(R.id.ll_mirror_live_camera_bottom_menu).performClick();
        assertTrue(LiveSettings.isMirrorOn());
        assertTrue(LiveStreamer.isMirror());
        // An enabled option's label is drawn in #F93952.
        assertEquals(Color.parseColor("#F93952"), ((TextView) menu.findViewById(R.id.tv_mirror_live_camera_bottom_menu)).getCurrentTextColor());

        menu.findViewById(R.id.ll_filter_camera_bottom_menu).performClick();
        assertTrue(LiveSettings.isFilterOn());
        assertEquals(Color.parseColor("#F93952"), ((TextView) menu.findViewById(R.id.tv_filter_camera_bottom_menu)).getCurrentTextColor());

        // While screen live is on, the camera switch is refused with a toast and liveCamera stays
        // 1; screen live is then switched off directly through LiveSettings.
        menu.findViewById(R.id.ll_screen_live_camera_bottom_menu).performClick();
        assertTrue(LiveSettings.isScreenLive());
        menu.findViewById(R.id.ll_switch_camera_bottom_menu).performClick();
        assertEquals("屏幕直播中暂不支持切换", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SharedPrefs.getInstance().getInt("liveCamera", 0));
        LiveSettings.setScreenLive(false);

        // Picking landscape and confirming closes the popup, stores orientation 1, relabels the
        // menu entry 横屏, keeps the prepare layout showing, and makes the next live record carry
        // orientation 1.
        menu.findViewById(R.id.ll_screen_bottom_menu).performClick();
        LiveSelectPopup popup = (LiveSelectPopup) ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_landscape).performClick();
        popup.getConfirmButton().performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, LiveSettings.getOrientation());
        assertEquals("横屏", ((TextView) menu.findViewById(R.id.tv_screen_bottom_menu)).getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().prepareLayout.getRoot().getVisibility());
        assertEquals(View.GONE, activity.getBinding().readyLayout.getRoot().getVisibility());
        assertEquals("1", startLive().get("orientation").toString());
    }

    @Test
    public void backgroundMusicPlaysAdjustsAndClosesAfterConfirmation() {
        // With no music loaded, the button opens the system audio picker; the result is fed back
        // with a content Uri, playback starts and the Uri's last path segment becomes the shown
        // name.
        activity.getBinding().musicButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/audio/song.mp3")));
        assertTrue(MusicPlayer.INSTANCE.isPlaying());
        assertEquals(View.VISIBLE, activity.getBinding().musicPanel.getVisibility());
        assertEquals("song.mp3", activity.getBinding().musicName.getText().toString());

        // Once music is playing, the same button opens the music sheet instead of the picker.
        activity.getBinding().musicButton.performClick();
        BottomMusicDialog sheet = (BottomMusicDialog) ShadowDialog.getLatestDialog();
        SeekBar volume = sheet.findViewById(R.id.seekBarP_dialog_live_bottom_music);
        // setProgress alone does not call the listener, so onStopTrackingTouch is invoked by hand;
        // progress 20 maps to player volume 0.2.
        volume.setProgress(20);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(0.2f, MusicPlayer.INSTANCE.getVolume(), 0.001f);
        sheet.dismiss();

        // Closing the music asks for confirmation first; after confirming, playback stops, the
        // panel is hidden and the current music is cleared to null.
        activity.getBinding().closeMusic.performClick();
        assertEquals("确定关闭背景音乐吗？", dialog().getContentView().getText().toString());
        dialog().getConfirmButton().performClick();
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        assertTrue(activity.isMusicClosed());
        assertEquals(View.GONE, activity.getBinding().musicPanel.getVisibility());
        assertNull(activity.getCurrentMusic());
    }
}
