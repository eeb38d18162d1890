/*
 * Session handler that restarts streaming on a restart event and ignores audio recording failures.
 */
package com.pelmevex.app21751.activity.live

import pusher.StreamingSessionHandler
import streaming.LiveStreamer

class StartLiveRestartHandler : StreamingSessionHandler {

    override fun onRestartStreamingHandled(id: Int) {
        LiveStreamer.restartStreaming()
    }

    override fun onRecordAudioFailedHandled(code: Int) {}
}
