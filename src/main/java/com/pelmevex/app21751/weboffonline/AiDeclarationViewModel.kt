/*
 * Loads the kinds of AI-content declaration from the server. loadData sets Loading at once and
 * then runs the request asynchronously. On success it posts the list and then either Empty or
 * Success. A server reply with another ret posts Error with that ret and the server's text, and a
 * network failure posts Error with the HTTP code and the exception message. Each call starts a new
 * request.
 */
package com.pelmevex.app21751.weboffonline

import androidx.lifecycle.MutableLiveData
import api.PaiService
import callback.HttpCallback
import com.qianfanyun.base.base.kt.BaseViewModel
import com.qianfanyun.base.base.kt.LoadState
import com.qianfanyun.base.entity.AiDeclarationItem
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call

/** The kinds of AI-content declaration, loaded from the server. */
class AiDeclarationViewModel : BaseViewModel() {
    val loadState = MutableLiveData<LoadState>()
    val declarationList = MutableLiveData<List<AiDeclarationItem>>()

    fun loadData() {
        // LiveData's setValue must run on the main thread, so loadData has to be called from
        // there; the callbacks below use postValue instead.
        loadState.value = LoadState.Loading
        ApiClient.getInstance().create(PaiService::class.java).getAiDeclarations()
            .enqueue(object : HttpCallback<BaseEntity<List<AiDeclarationItem>>>() {
                override fun onSuc(response: BaseEntity<List<AiDeclarationItem>>) {
                    // Null data counts as an empty list, so observers get a non-null list and the
                    // Empty state.
                    val list = response.data ?: emptyList()
                    declarationList.postValue(list)
                    loadState.postValue(if (list.isEmpty()) LoadState.Empty else LoadState.Success)
                }

                override fun onOtherRet(response: BaseEntity<List<AiDeclarationItem>>, ret: Int) {
                    // A null server text becomes "", so the error always carries a string.
                    loadState.postValue(LoadState.Error(ret, response.text ?: ""))
                }

                override fun onFail(call: Call<BaseEntity<List<AiDeclarationItem>>>, t: Throwable, httpCode: Int) {
                    loadState.postValue(LoadState.Error(httpCode, t.message ?: ""))
                }
            })
    }
}
