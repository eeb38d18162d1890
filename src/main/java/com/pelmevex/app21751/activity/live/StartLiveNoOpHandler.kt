/*
 * Session handler whose restart and audio-failure callbacks both do nothing.
 */
package com.pelmevex.app21751.activity.live

import pusher.StreamingSessionHandler

class StartLiveNoOpHandler : StreamingSessionHandler {

    override fun onRestartStreamingHandled(id: Int) {}

    override fun onRecordAudioFailedHandled(code: Int) {}
}
