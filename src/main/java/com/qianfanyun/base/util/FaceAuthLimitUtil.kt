package com.qianfanyun.base.util

import android.content.Intent
import com.pelmevex.app21751.activity.My.identification.IdentificationInfoActivity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.ActivityStack
import lib.app.core.util.SettingManager

/**
 * The real-name rule: the base settings list the actions (0 publishing a thread, 1 replying) that need a
 * verified identity. Such an action is refused with the real-name dialog, which leads to the verification screen.
 */
object FaceAuthLimitUtil {

    fun isLimited(type: Int): Boolean {
        val types = SettingManager.getInstance().baseSettingData?.face_auth_types ?: return false
        if (!types.contains(type)) {
            return false
        }
        val activity = ActivityStack.getTopActivity() ?: return true
        val dialog = Custom2btnDialog(activity)
        dialog.showInfo("根据相关规定，发布内容前需要完成实名认证", "去实名", "取消")
        dialog.confirmButton.setOnClickListener {
            dialog.dismiss()
            activity.startActivity(Intent(activity, IdentificationInfoActivity::class.java))
        }
        return true
    }
}
