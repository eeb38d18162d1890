/*
 * Entry points for dating actions. Each one builds a service from ApiClient and enqueues an async
 * call whose result goes to a callback class in this package: the hi list to
 * DatingHiResultCallback, the name check to NameChangeCallback and say-hi to SayHiCallback. The
 * last two capture the top activity at call time, so their dialogs and toasts attach to it.
 */
package com.pelmevex.app21751.util

import com.pelmevex.app21751.entity.pai.PaiHiEntity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ActivityStack
import prefs.SharedPrefs
import service.DatingService
import api.NicknameService
import config.AppConfig
import network.ApiClient

object DatingHiUtil {

    /**
     * 加载hi列表
     */
    fun loadHiList(
        mUid: Int,
        successResult: (response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?, index: Int) -> Unit
    ) {
        ApiClient.getInstance().create(DatingService::class.java).getHiList(mUid)
            .enqueue(DatingHiResultCallback(successResult))
    }

    /**
     * 查询是否修改交友名字
     */
    fun checkNameChange() {
        // Runs only for meet type 1. It stops once NameChangeCallback has set the
        // needChangeMeetName flag, which defaults to true, to false.
        if (AppConfig.getInstance().getMeetType() == 1) {
            if (!SharedPrefs.getInstance().getBoolean("needChangeMeetName", true)) {
                return
            }
            var activity = ActivityStack.getTopActivity()
            var call = ApiClient.getInstance().create(NicknameService::class.java).getNameInfo()
            call?.enqueue(NameChangeCallback(activity))
        }
    }


    /**
     * 打招呼
     */
    fun sayHiDating(uid: Int, notifytext_id: Int) {
        var activity = ActivityStack.getTopActivity()
        ApiClient.getInstance().create(DatingService::class.java).sayHi(uid, notifytext_id, 1)
            .enqueue(SayHiCallback(activity))
    }

}
