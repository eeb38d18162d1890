/*
 * Shows the summary screen after a live ends. Every value comes as a string extra of the starting
 * intent: avatar, duration, hot, look, gift and num. Each value is placed into its own format
 * string, and the close button finishes the activity.
 */
package com.pelmevex.app21751.activity.live

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseActivity
import image.ImageLoader
import image.ImageOptions

/**
 * The summary of a live that ended: duration, heat, viewers, gifts and which live of the anchor it was.
 */
class LiveFinishActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_live_finish)
        // The default avatar serves as both placeholder and error image, so a failed or missing
        // avatar still shows a picture.
        ImageLoader.loadImage(
            findViewById<ImageView>(R.id.iv_avatar), intent.getStringExtra("avatar") ?: "",
            ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build()
        )
        findViewById<TextView>(R.id.tv_duration).text = getString(R.string.live_finish_duration, intent.getStringExtra("duration"))
        findViewById<TextView>(R.id.tv_hot).text = getString(R.string.live_finish_hot, intent.getStringExtra("hot"))
        findViewById<TextView>(R.id.tv_look).text = getString(R.string.live_finish_look, intent.getStringExtra("look"))
        findViewById<TextView>(R.id.tv_gift).text = getString(R.string.live_finish_gift, intent.getStringExtra("gift"))
        findViewById<TextView>(R.id.tv_num).text = getString(R.string.live_finish_num, intent.getStringExtra("num"))
        // Closing just finishes this screen; nothing else is sent.
        findViewById<TextView>(R.id.tv_close).setOnClickListener { finish() }
    }
}
