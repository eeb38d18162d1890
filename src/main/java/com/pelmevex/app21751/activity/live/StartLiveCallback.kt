/*
 * Handles the response to the request that starts a live session and passes its data to the
 * activity with the flag false.
 */
package com.pelmevex.app21751.activity.live

import com.pelmevex.app21751.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import org.json.JSONException
import retrofit2.Call

class StartLiveCallback(private val activity: StartLiveActivity) : HttpCallback<BaseEntity<LiveEntity?>>() {

    @Throws(JSONException::class)
    override fun onSuc(response: BaseEntity<LiveEntity?>?) {
        activity.handleLiveResult(response?.data, false)
    }

    /**
     * Other return codes and failures do nothing here.
     */
    override fun onOtherRet(response: BaseEntity<LiveEntity?>?, ret: Int) {
    }

    /**
     * Dismisses the loading dialog, if one exists, and enables the start and cancel buttons on
     * both the ready and prepare layouts.
     */
    override fun onAfter() {
        activity.loadingDialog?.dismiss()
        activity.getBinding().readyLayout.startButton.isEnabled = true
        activity.getBinding().prepareLayout.startButton.isEnabled = true
        activity.getBinding().readyLayout.cancelButton.isEnabled = true
        activity.getBinding().prepareLayout.cancelButton.isEnabled = true
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity?>?>?, t: Throwable?, httpCode: Int) {
    }
}
