/*
 * Posts message 100 to the activity's handler on a start timeout, unless the live has already
 * started.
 */
package com.pelmevex.app21751.activity.live

import streaming.TimeoutCallback

class StartTimeoutListener(private val activity: StartLiveActivity) : TimeoutCallback {

    override fun onStartTimeout() {
        if (activity.isLiveStarted) return

        activity.mHandler.sendEmptyMessage(100)
    }
}
