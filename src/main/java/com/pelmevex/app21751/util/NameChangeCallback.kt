/*
 * Handles the answer to the dating-name check. On success with need_change equal to 1, it shows a
 * two-button dialog on the captured activity. Either button sets needChangeMeetName to false, so
 * DatingHiUtil.checkNameChange stops asking. Failures and other return codes do nothing.
 */
package com.pelmevex.app21751.util

import android.app.Activity
import android.content.Intent
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.My.EditDatingNameActivity
import com.pelmevex.app21751.entity.home.NameInfoEntity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import prefs.SharedPrefs
import retrofit2.Call
import callback.HttpCallback

/**
 * 查询是否需要修改交友名字回调
 */
class NameChangeCallback(private val activity: Activity) :
    HttpCallback<BaseEntity<NameInfoEntity>>() {
    override fun onAfter() {

    }

    override fun onFail(
        call: Call<BaseEntity<NameInfoEntity>>?,
        t: Throwable?,
        httpCode: Int
    ) {

    }

    override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {

    }

    override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
        val needChange = response?.data?.need_change
        // A need_change of null, 0 or any value other than 1 shows no dialog.
        if (needChange != null && needChange == 1) {
            var dialog = Custom2btnDialog(activity)
            dialog.showInfo(activity.getString(R.string.attention), activity.getString(R.string.change_desc), activity.getString(R.string.go_change), activity.getString(R.string.countinue_use))
            dialog.getConfirmButton().setOnClickListener {
                SharedPrefs.getInstance().putBoolean("needChangeMeetName", false)
                dialog.dismiss()
                val intent = Intent(activity, EditDatingNameActivity::class.java)
                intent.putExtra("name", response?.data?.nickname)
                // Passes the response's nickname and list to EditDatingNameActivity; the list must
                // be an ArrayList or null for this cast to succeed.
                intent.putStringArrayListExtra("list", response?.data?.list as ArrayList<String>?)
                activity.startActivity(intent)
            }
            // Declining also clears the flag, so the check is skipped afterwards just as after
            // confirming.
            dialog.getCancelButton().setOnClickListener {
                SharedPrefs.getInstance().putBoolean("needChangeMeetName", false)
                dialog.dismiss()
            }
        }
    }
}
