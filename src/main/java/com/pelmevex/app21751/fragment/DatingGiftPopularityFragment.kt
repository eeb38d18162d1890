/*
 * Reuses DatingCharmFragment's arguments, paging and rows, and changes only the endpoint, the
 * value wording and what happens with the first page's data. onLoaded runs only for page 1, so the
 * callback gets user_send once per list start, possibly null. A callback set after that load is
 * not called for later pages.
 */
package com.pelmevex.app21751.fragment

import com.pelmevex.app21751.R
import com.pelmevex.app21751.entity.UserSend
import com.pelmevex.app21751.entity.home.DatingRankEntity
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call
import service.DatingService

/**
 * A dating ranking of the gifts given; tells its screen where the signed-in user stands.
 */
class DatingGiftPopularityFragment : DatingCharmFragment() {
    private var userSendCallback: ((UserSend?) -> Unit)? = null

    fun setUserSendCallback(callback: (UserSend?) -> Unit) {
        userSendCallback = callback
    }

    override fun request(type: Int, uid: String, page: Int): Call<BaseEntity<DatingRankEntity>> =
        ApiClient.getInstance().create(DatingService::class.java).getGiftPopularity(type, uid, page)

    override fun valueText(value: Int): String = getString(R.string.dating_popularity_value, value)

    /**
     * This runs before page 1's rows are added to the list.
     */
    override fun onLoaded(data: DatingRankEntity?) {
        userSendCallback?.invoke(data?.user_send)
    }
}
