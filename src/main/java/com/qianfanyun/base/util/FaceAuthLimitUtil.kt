package com.qianfanyun.base.util

import com.pelmevex.app21751.base.retrofit.NetErrorHandler
import com.wangjing.utilslibrary.ActivityStack
import lib.app.core.util.SettingManager

/**
 * The real-name rule: the base settings list the actions (0 publishing a thread, 1 replying) that need a
 * verified identity. Such an action is refused with the real-name dialog (the one the server's ret 2008
 * shows), which leads to the verification screen.
 */
object FaceAuthLimitUtil {

    fun isLimited(type: Int): Boolean {
        val types = SettingManager.getInstance().baseSettingData?.face_auth_types ?: return false
        if (!types.contains(type)) {
            return false
        }
        if (ActivityStack.getTopActivity() != null) {
            NetErrorHandler.handleRet(2008, "根据相关规定，发布内容前需要完成实名认证", "")
        }
        return true
    }
}
