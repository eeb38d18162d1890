/*
 * Confirms and closes the activity's selection popup, and does nothing if there is no popup.
 */
package com.pelmevex.app21751.activity.live

import android.view.View

class StartLiveButtonListener(private val activity: StartLiveActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val dialog = activity.selectPopup ?: return

        dialog.confirm()
        dialog.dismiss()
    }
}
