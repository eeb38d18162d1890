/*
 * Handles the response to a live-stop request. When keepLive is true, every result is ignored.
 * Otherwise a success stops streaming and music and opens LiveFinishActivity with a summary, while
 * any other return code only stops streaming and finishes the activity.
 */
package com.pelmevex.app21751.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app21751.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import retrofit2.Call
import streaming.LiveStreamer
import streaming.MusicPlayer

class StartLiveStopCallback(
    private val keepLive: Boolean,
    private val activity: StartLiveActivity
) : HttpCallback<BaseEntity<LiveEntity?>>() {

    override fun onSuc(response: BaseEntity<LiveEntity?>?) {
        if (keepLive) return

        // Any exception while building the summary or starting the next screen is only printed, so
        // the activity stays open.
        try {
            activity.isLiveEnded = true
            LiveStreamer.stopStreaming()
            if (MusicPlayer.INSTANCE.isPlaying()) {
                MusicPlayer.INSTANCE.stop()
            }
            val bundle = Bundle().apply {
                putString("avatar", activity.liveBean?.data?.user?.avatar)
                putString("duration", activity.liveDuration)
                putString(
                    "hot",
                    activity.getBinding().liveInfoLayout.anchorInfo.hotText.text.toString()
                )
                // The viewer count is read back from its on-screen label, with that literal text
                // removed.
                putString(
                    "look",
                    activity.getBinding().liveInfoLayout.viewerCountText.text.toString().replace("观看", "")
                )
                // The gift count falls back to "0" when the response or its data is null.
                putString("gift", response?.data?.gift_num ?: "0")
                putString("num", "" + response?.data?.live_num)
            }
            val intent = Intent(activity, LiveFinishActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity?>?, ret: Int) {
        if (keepLive) return

        LiveStreamer.stopStreaming()
        activity.finish()
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity?>?>?, t: Throwable?, httpCode: Int) {
    }

    override fun onAfter() {
    }
}
