/*
 * Dismisses a two-button dialog, then acts on the action key: it either finishes the live activity
 * or turns off background music.
 */
package com.pelmevex.app21751.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import streaming.LiveStreamer
import streaming.MusicPlayer

class LiveDialogClickListener(
    private val dialog: Custom2btnDialog,
    private val action: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        when (action) {
            "living" -> activity.finish()
            "music" -> {
                MusicPlayer.INSTANCE.stop()
                // The player is stopped first. The activity's music flags, panels and current
                // track are cleared only when stopping audio mixing reports success; otherwise a
                // toast is shown and the state stays as it was.
                if (LiveStreamer.stopAudioMixing()) {
                    activity.isMusicPlaying = false
                    activity.isMusicClosed = true
                    activity.getBinding().musicPanel.visibility = View.GONE
                    activity.getBinding().musicTip.visibility = View.GONE
                    activity.currentMusic = null
                    activity.currentMusicData = null
                } else {
                    Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
