/*
 * Click handler for a two-button dialog on the live start screen. It dismisses the dialog, then
 * acts on the action key it was built with.
 */
package com.pelmevex.app21751.activity.live

import android.content.Intent
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class DialogActionListener(
    private val dialog: Custom2btnDialog,
    private val action: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        // Both close actions mark the activity as closing before calling stopLive, and differ only
        // in the flag passed. Unknown keys only dismiss the dialog.
        when (action) {
            "living" -> {
                activity.isClosing = true
                activity.stopLive(true)
            }

            "closelive" -> {
                activity.isClosing = true
                activity.stopLive(false)
            }

            "location" -> activity.startActivity(Intent("android.settings.SETTINGS"))
        }
    }
}
