/*
 * Runs the anchor's side of a live. init wires the start and cancel buttons of both orientation
 * panels, and the menu, music and close buttons. startLive sends the start request with
 * orientation and cover. handleLiveResult, given the server's live entity, starts the streamer
 * and, once pushing begins, starts the clock and shows the live info panel. Menu settings go to
 * LiveSettings, and some also go straight to the streamer. Picked audio is played and mixed into
 * the stream. Ending goes from confirmStop or the timeout dialog to stopLive, and onDestroy stops
 * a live that is still running.
 */
package com.pelmevex.app21751.activity.live

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseActivity
import com.pelmevex.app21751.databinding.ActivityStartliveBinding
import com.pelmevex.app21751.entity.live.LiveEntity
import com.pelmevex.app21751.wedgit.dialog.live.BottomMenuDialog
import com.pelmevex.app21751.wedgit.dialog.live.BottomMusicDialog
import com.pelmevex.app21751.wedgit.dialog.live.LiveSelectPopup
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import live.LiveSettings
import network.ApiClient
import prefs.SharedPrefs
import service.LiveService
import streaming.LiveStreamer
import streaming.MusicPlayer

/**
 * The anchor's live: start it on the server, push through the streamer, change the settings and the background
 * music while live, and end it (the summary follows on LiveFinishActivity).
 */
class StartLiveActivity : BaseActivity() {
    /**
     * Built on first access, so the first getBinding call, in init, creates it.
     */
    private val liveBinding: ActivityStartliveBinding by lazy {
        StartLiveBindingFactory(this).invoke() as ActivityStartliveBinding
    }
    /**
     * Set in onDestroy just before stopLive; while it is true, onDestroy does not stop the live
     * again.
     */
    var isClosing = false
    /**
     * True once picked music plays; the music button then opens the music sheet instead of the
     * file picker.
     */
    var isMusicPlaying = false
    var isMusicClosed = false
    var currentMusic: String? = null
    var currentMusicData: Uri? = null
    var selectPopup: LiveSelectPopup? = null
    var loadingDialog: Dialog? = null
    /**
     * Read with isLiveStarted by onBackPressed and onDestroy. While a started live is not ended,
     * back asks for confirmation and destroy stops it on the server.
     */
    var isLiveEnded = false
    /**
     * Set in the streamer's start callback, so it marks that pushing began, not just that the
     * request was sent. showOrientation stops switching panels once it is true.
     */
    var isLiveStarted = false
    var liveBean: LiveEntity? = null
    /**
     * elapsedRealtime when pushing first began; 0 means the live has no clock yet.
     */
    private var startTime = 0L
    /**
     * URI string of the picked cover, read only by startLive; empty until one is picked.
     */
    private var cover = ""
    /**
     * Created on first use and reused, so its click listener is set once.
     */
    private var menuDialog: BottomMenuDialog? = null
    private var musicDialog: BottomMusicDialog? = null

    /** 100: the push connection did not come up in time. */
    val mHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 100) onStartTimeout()
        true
    }

    /** How long the live has run, as h:mm:ss. */
    val liveDuration: String
        get() {
            // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the
            // duration stays steady.
            val seconds = if (startTime == 0L) 0 else (SystemClock.elapsedRealtime() - startTime) / 1000
            // Example: 3725 seconds give 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 = 5,
            // shown as 1:02:05. Hours are not limited to two digits.
            return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }

    fun getBinding(): ActivityStartliveBinding = liveBinding

    override fun init(savedInstanceState: Bundle?) {
        // Both panels get the same handlers, so whichever orientation panel is showing starts or
        // cancels the same way.
        for (layout in listOf(getBinding().readyLayout, getBinding().prepareLayout)) {
            layout.startButton.setOnClickListener { startLive() }
            layout.cancelButton.setOnClickListener { finish() }
        }
        getBinding().liveInfoLayout.closeLiveButton.setOnClickListener { confirmStop() }
        getBinding().menuButton.setOnClickListener { showMenu() }
        getBinding().musicButton.setOnClickListener {
            // With music playing, the tap opens the sheet for position and volume; otherwise it
            // picks an audio file.
            if (isMusicPlaying) showMusicSheet() else pick("audio/*", REQUEST_MUSIC)
        }
        getBinding().closeMusic.setOnClickListener {
            val dialog = Custom2btnDialog(this)
            dialog.showInfo(getString(R.string.live_close_music_confirm), getString(R.string.sure), getString(R.string.cancel))
            dialog.getConfirmButton().setOnClickListener(LiveDialogClickListener(dialog, "music", this))
        }
        // Shows the start panel of the saved orientation before anything starts.
        showOrientation()
    }

    private fun startLive() {
        // Buttons on both panels are disabled, so another tap cannot send a second start request
        // while this one runs.
        for (layout in listOf(getBinding().readyLayout, getBinding().prepareLayout)) {
            layout.startButton.isEnabled = false
            layout.cancelButton.isEnabled = false
        }
        // Kept in the public loadingDialog field; this method shows it but does not dismiss it.
        loadingDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.live_starting))
            show()
        }
        // The saved orientation and the cover (empty if none was picked) go with the request, and
        // StartLiveCallback receives this activity for the reply.
        ApiClient.getInstance().create(LiveService::class.java).startLive(LiveSettings.getOrientation(), cover)
            .enqueue(StartLiveCallback(this))
    }

    /** The server opened the live: push to its address. keepDuration: the live's clock goes on from before. */
    fun handleLiveResult(data: LiveEntity?, keepDuration: Boolean) {
        // A null entity, or one without data, ends here: liveBean is unchanged and nothing starts.
        val live = data?.data ?: return
        liveBean = data
        // Both handlers go to the streamer before startStreaming, so they are in place for this
        // session. stopLive later swaps the session handler for a no-op one.
        LiveStreamer.setStreamingSessionHandler(StartLiveRestartHandler())
        LiveStreamer.setTimeoutCallback(StartTimeoutListener(this))
        LiveStreamer.startStreaming(live.push_url) {
            // With keepDuration true and a clock already running, startTime stays, so a restarted
            // push continues the duration. Otherwise the clock starts now. Example: 300 s into a
            // live, a restart with keepDuration true still shows 0:05:00 and counts on.
            if (!keepDuration || startTime == 0L) startTime = SystemClock.elapsedRealtime()
            isLiveStarted = true
            getBinding().readyLayout.root.visibility = View.GONE
            getBinding().prepareLayout.root.visibility = View.GONE
            getBinding().liveInfoLayout.root.visibility = View.VISIBLE
            // A null user gives a null text, which leaves the anchor name empty.
            getBinding().liveInfoLayout.anchorInfo.anchorName.text = live.user?.username
            getBinding().liveInfoLayout.anchorInfo.hotText.text = live.hot.toString()
            getBinding().liveInfoLayout.viewerCountText.text = getString(R.string.live_viewers, live.look)
        }
    }

    private fun onStartTimeout() {
        // The push stops first. The dialog is not cancelable, so back or an outside tap cannot
        // close it, and its confirm button sends the "closelive" action to DialogActionListener.
        LiveStreamer.stopStreaming()
        val dialog = Custom2btnDialog(this)
        dialog.setCancelable(false)
        dialog.showInfo(getString(R.string.live_start_timeout), getString(R.string.sure))
        dialog.getConfirmButton().setOnClickListener(DialogActionListener(dialog, "closelive", this))
    }

    private fun confirmStop() {
        val dialog = Custom2btnDialog(this)
        dialog.showInfo(getString(R.string.live_stop_confirm), getString(R.string.live_stop), getString(R.string.cancel))
        dialog.getConfirmButton().setOnClickListener(DialogActionListener(dialog, "living", this))
    }

    /** Ends the live on the server; while live the summary follows, otherwise the screen closes at once. */
    fun stopLive(isLiving: Boolean) {
        // The no-op handler replaces StartLiveRestartHandler first, so session events during
        // shutdown no longer reach the restart handler.
        LiveStreamer.setStreamingSessionHandler(StartLiveNoOpHandler())
        // Without a live entity, the id sent is 0. The callback gets !isLiving and this activity.
        ApiClient.getInstance().create(LiveService::class.java).stopLive(liveBean?.data?.id ?: 0)
            .enqueue(StartLiveStopCallback(!isLiving, this))
        // When not live, the stream stops and the screen closes right away without waiting for the
        // reply. While live, this method leaves the stream running.
        if (!isLiving) {
            LiveStreamer.stopStreaming()
            finish()
        }
    }

    private fun showMenu() {
        // The dialog and its listener are made once and kept; each show first refreshes the
        // orientation text.
        val dialog = menuDialog ?: BottomMenuDialog(this).also { menu ->
            menu.setOnMenuClickListener { onMenu(it) }
            menuDialog = menu
        }
        dialog.setOrientationText(LiveSettings.getOrientation())
        dialog.show()
    }

    private fun onMenu(id: Int) {
        when (id) {
            R.id.ll_switch_camera_bottom_menu -> {
                LiveStreamer.switchCamera()
                // The stored value flips after each switch: 0 becomes 1, 1 becomes 0, and any
                // other value becomes 1.
                val camera = SharedPrefs.getInstance().getInt("liveCamera", 0)
                SharedPrefs.getInstance().putInt("liveCamera", if (camera == 1) 0 else 1)
            }
            R.id.ll_screen_bottom_menu -> {
                // The popup's callback stores the orientation, updates the menu text and picks the
                // start panel again, which does nothing once the live has started.
                val popup = LiveSelectPopup(this, LiveSettings.getOrientation()) { orientation ->
                    LiveSettings.setOrientation(orientation)
                    menuDialog?.setOrientationText(orientation)
                    showOrientation()
                }
                // The confirm button is wired separately through StartLiveButtonListener, and the
                // popup is kept in selectPopup for it.
                popup.confirmButton.setOnClickListener(StartLiveButtonListener(this))
                selectPopup = popup
                popup.show()
            }
            // Splash, voice change and filter are toggled in LiveSettings only; this method makes
            // no streamer call for them.
            R.id.ll_splash_bottom_menu -> LiveSettings.setSplashOn(!LiveSettings.isSplashOn())
            R.id.ll_fengmian_bottom_menu -> pick("image/*", REQUEST_COVER)
            R.id.ll_voice_camera_bottom_menu -> LiveSettings.setVoiceChangeOn(!LiveSettings.isVoiceChangeOn())
            R.id.ll_filter_camera_bottom_menu -> LiveSettings.setFilterOn(!LiveSettings.isFilterOn())
            R.id.ll_mirror_live_camera_bottom_menu -> {
                // The setting flips first and the streamer is given the new value, so the two stay
                // equal.
                LiveSettings.setMirrorOn(!LiveSettings.isMirrorOn())
                LiveStreamer.setMirror(LiveSettings.isMirrorOn())
            }
            R.id.ll_screen_live_camera_bottom_menu -> {
                LiveSettings.setScreenLive(!LiveSettings.isScreenLive())
                // After a screen-live change, the menu redraws its mirror item.
                menuDialog?.updateMirrorState()
            }
        }
    }

    /** Before the live starts, the start panel of the chosen orientation shows. */
    private fun showOrientation() {
        if (isLiveStarted) return
        // Orientation 1 shows prepareLayout; any other value shows readyLayout.
        val landscape = LiveSettings.getOrientation() == 1
        getBinding().readyLayout.root.visibility = if (landscape) View.GONE else View.VISIBLE
        getBinding().prepareLayout.root.visibility = if (landscape) View.VISIBLE else View.GONE
    }

    private fun showMusicSheet() {
        val dialog = musicDialog ?: BottomMusicDialog(this).also { sheet ->
            sheet.setProChangeListener { id, progress, max ->
                if (id == R.id.seekBarM_dialog_live_bottom_music) {
                    MusicPlayer.INSTANCE.seekTo(progress)
                } else {
                    MusicPlayer.INSTANCE.setVolume(progress.toFloat() / max)
                }
            }
            // Created once with its listener and reused on later taps.
            musicDialog = sheet
        }
        dialog.show()
    }

    private fun pick(type: String, request: Int) {
        // ACTION_GET_CONTENT with a MIME type lets the user choose a file. The result returns to
        // onActivityResult under the request code.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType(type), request)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or one without a URI, changes nothing.
        if (resultCode != Activity.RESULT_OK || uri == null) return
        if (requestCode == REQUEST_COVER) {
            // Only the URI string is kept, for the next startLive request.
            cover = uri.toString()
            Toast.makeText(this, R.string.live_cover_set, Toast.LENGTH_SHORT).show()
        } else if (requestCode == REQUEST_MUSIC) {
            currentMusicData = uri
            currentMusic = uri.lastPathSegment
            // The same URI goes to MusicPlayer for playback and to the streamer's audio mixing.
            MusicPlayer.INSTANCE.play(uri.toString())
            LiveStreamer.startAudioMixing(uri.toString())
            isMusicPlaying = true
            isMusicClosed = false
            // A sheet that already exists starts its progress over for the new track.
            musicDialog?.resetProgress()
            // The track name comes from the URI's last path segment.
            getBinding().musicName.text = currentMusic
            getBinding().musicPanel.visibility = View.VISIBLE
            getBinding().musicTip.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // While a started live is not ended, back asks to stop instead of leaving.
        if (isLiveStarted && !isLiveEnded) confirmStop() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Leaving the screen while live ends the live on the server and stops the stream.
        // isClosing is set first, so this runs only once.
        if (isLiveStarted && !isLiveEnded && !isClosing) {
            isClosing = true
            stopLive(false)
        }
        // Music and mixing stop in every case. Removing the handler's pending messages keeps a
        // timeout from reaching a destroyed activity.
        MusicPlayer.INSTANCE.stop()
        LiveStreamer.stopAudioMixing()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell a music pick from a cover pick.
         */
        private const val REQUEST_MUSIC = 1
        private const val REQUEST_COVER = 2
    }
}
