/*
 * Parses the "user_id" extra to an int once in init. The send button opens the gift dialog for a
 * signed-in user, with that uid as both recipient and target, and otherwise opens login.
 */
package com.pelmevex.app21751.activity

import android.os.Bundle
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseActivity
import com.pelmevex.app21751.entity.gift.GiftSourceEntity
import com.pelmevex.app21751.util.LoginUtil
import com.pelmevex.app21751.wedgit.dialog.gift.GiftDialog
import lib.common.account.session.UserSession

/**
 * A user's dating home page ("user_id"): a gift to that user from here is a dating gift (source type 5).
 */
class DatingHomeActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_dating_home)
        // For example, "123" becomes 123, while "abc" or a missing extra gives 0.
        val uid = intent.getStringExtra("user_id")?.toIntOrNull() ?: 0
        findViewById<android.view.View>(R.id.tv_send_gift).setOnClickListener {
            if (UserSession.getInstance().isLogin()) {
                val source = GiftSourceEntity()
                source.type = 5
                source.toUid = uid
                source.targetId = uid
                GiftDialog().showGift(supportFragmentManager, source)
            } else {
                LoginUtil.openLogin(this)
            }
        }
    }
}
