package com.pelmevex.app21751.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.Chat.ChatActivity
import com.pelmevex.app21751.databinding.ActivityPairsuccessBinding
import com.pelmevex.app21751.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import image.ImageLoader
import com.wangjing.utilslibrary.ClickUtil
import shared.base.util.UrlUtils
import api.NicknameService
import lib.common.account.session.UserSession
import retrofit2.Call
import callback.HttpCallback
import config.AppConfig
import network.ApiClient

/**
 * Shows both avatars after a mutual like. The chat button either sends a greeting or opens a chat.
 */
class PairSuccessActivity : BaseActivity() {
    var userId = 0
    private var nickname: String? = null
    private var avatarUrl: String? = null
    private var isJoin: Int = 0
    private var age: String? = null
    private var distance: String? = null
    private var height: String? = null
    // Inflated reflectively on first access, then attached as the content view
    private val binding: ActivityPairsuccessBinding by lazy {
        val inflated = ActivityPairsuccessBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPairsuccessBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    fun onBackClicked(view: View) {
        finish()
    }

    fun onChatClicked(view: View) {
        // Ignores rapid repeat taps so a greeting is not sent twice and the chat screen does not
        // open twice.
        if (ClickUtil.isFastClick()) return
        // Guests go to login first, and no greeting or chat follows from this tap.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(
                Intent(
                    mContext,
                    LoginActivity::class.java
                )
            )
        } else {
            // 如果是打招呼模式
            if(AppConfig.getInstance().getGreetMode()==1){
                // Sends the greeting request and stays on this screen, with no chat screen opened.
                sendMsg()
            }else{
                val intent = Intent(mContext, ChatActivity::class.java)
                // The chat screen takes uid as a string and uses other key names ("nickname",
                // "headimagename", "is_join") than this screen received.
                intent.putExtra("uid", userId.toString())
                intent.putExtra("nickname", nickname)
                intent.putExtra("headimagename", avatarUrl)
                intent.putExtra("isFromPaiFriend", true)
                intent.putExtra("is_join", isJoin)
                intent.putExtra("age", age)
                intent.putExtra("distance", distance)
                intent.putExtra("height", height)
                startActivity(intent)

            }
        }
    }

    fun onCloseClicked(view: View) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing uid gives 0, and that 0 is what gets sent to sayHi or the chat screen.
        userId = intent.getIntExtra("uid", 0)
        nickname = intent.getStringExtra("name")
        avatarUrl = intent.getStringExtra("avatar")
        isJoin =  intent.getIntExtra("isJoin",0)
        age =  intent.getStringExtra("age")
        distance =  intent.getStringExtra("distance")
        height =  intent.getStringExtra("height")

        ImageLoader.loadImage(
            binding.ivMyPairsuccess,
            UrlUtils.formatUrl(UserSession.getInstance().avatar)
        )
        ImageLoader.loadImage(
            binding.ivOtherPairsuccess,
            UrlUtils.formatUrl(avatarUrl)
        )
        // The nickname goes into HTML in bold, between the two localized phrases.
        val sp = Html.fromHtml(
            resources.getString(R.string.you_and) + " <b><font>" + nickname + "</font></b> "
                    + resources.getString(R.string.double_like)
        )
        binding.tvContent.text = sp
        binding.back.setOnClickListener {
            onBackClicked(
                it
            )
        }
        binding.chat.setOnClickListener {
            onChatClicked(
                it
            )
        }
        binding.close.setOnClickListener {
            onCloseClicked(
                it
            )
        }
    }

    override fun setAppTheme() {
    }

    private fun sendMsg() {
        ApiClient.getInstance().create(
            NicknameService::class.java
        ).sayHi(userId)?.enqueue(object :
            HttpCallback<BaseEntity<Any?>?>() {
            // Only success shows a toast. Failures and other return codes are ignored without
            // feedback.
            override fun onSuc(response: BaseEntity<Any?>?) {
                Toast.makeText(
                    mContext,
                    resources.getString(R.string.sayhi_success),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onFail(call: Call<BaseEntity<Any?>?>?, t: Throwable?, httpCode: Int) {
            }

            override fun onOtherRet(response: BaseEntity<Any?>?, ret: Int) {
            }

            override fun onAfter() {
            }
        })

    }

}
