/*
 * Adapts the hi-list request callback into one lambda that takes the response and a status index.
 * onSuc passes the response with 0, and onOtherRet passes it with 1 while dropping ret. onFail
 * passes null with 2.
 */
package com.pelmevex.app21751.util

import com.pelmevex.app21751.entity.pai.PaiHiEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import callback.HttpCallback

class DatingHiResultCallback(private val successResult: (response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?, index: Int) -> Unit)  : HttpCallback<BaseEntity<MutableList<PaiHiEntity.PaiHiData>>>() {
    override fun onAfter() {

    }

    override fun onFail(
        call: Call<BaseEntity<MutableList<PaiHiEntity.PaiHiData>>>?,
        t: Throwable?,
        httpCode: Int
    ) {
        successResult(null, 2)
    }

    override fun onOtherRet(
        response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?,
        ret: Int
    ) {
        successResult(response,1)
    }

    override fun onSuc(response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?) {
        successResult(response, 0)
    }

}
