/*
 * Reacts to a successful say-hi request: it may show a pay dialog, may forward the returned
 * message through SayHiSender, and always shows a success toast. Failures and other return codes
 * are silent.
 */
package com.pelmevex.app21751.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.My.PayMakeFriendsActivity
import com.pelmevex.app21751.wedgit.dialog.PayDialog
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import lib.base.core.util.StringUtils
import im.SayHiSender
import retrofit2.Call
import callback.HttpCallback
import config.AppConfig

/**
 * 打招呼回调
 */
class SayHiCallback(private val activity: Activity) :
    HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
    override fun onAfter() {

    }

    override fun onFail(
        call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?,
        t: Throwable?,
        httpCode: Int
    ) {

    }

    override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>?, ret: Int) {

    }

    override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
        // A missing alert becomes empty, which skips the dialog; the dialog's action opens
        // PayMakeFriendsActivity.
        val sayHiAlert = response?.data?.say_hi_alert ?: ""
        if (!StringUtils.isEmpty(sayHiAlert)) {
            PayDialog(activity, 3, sayHiAlert) {
                activity.startActivity(Intent(activity, PayMakeFriendsActivity::class.java))
            }.show()
        }
        if (AppConfig.getInstance().getMeetType() != 1) {
            // Elvis binds tighter than >, so a null message counts as length 0 and nothing is
            // sent. Only meet types other than 1 send from here.
            if (response?.data != null && response.data!!.message?.run { length } ?: 0 > 0) {
                SayHiSender.sendMessage(response.data!!, MessageSendCallback())
            }
        }
        Toast.makeText(activity, activity.getString(R.string.sayhi_success), Toast.LENGTH_SHORT)
            .show()
    }
}
