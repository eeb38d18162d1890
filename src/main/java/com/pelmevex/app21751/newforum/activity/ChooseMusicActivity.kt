/*
 * Lets the user type the music link for the thread being written and returns it through a callback
 * kept in the companion object. navToActivity stores the callback and starts the screen with the
 * current url, or an empty one when isChoose is false. Confirm sends the trimmed text once and
 * then clears the callback.
 */
package com.pelmevex.app21751.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseActivity
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData

/**
 * The background music of the thread being written: the link of a song, or none.
 */
class ChooseMusicActivity : BaseActivity() {

    class SongEntity(val fileUrl: String)

    fun interface Callback {
        fun onResult(songEntity: SongEntity)
    }

    companion object Instance {
        private var callback: Callback? = null

        fun navToActivity(context: Context, isChoose: Boolean, music: PublishForumPageData.Music, position: Position, callback: Callback) {
            this.callback = callback
            context.startActivity(Intent(context, ChooseMusicActivity::class.java)
                    .putExtra("url", if (isChoose) music.url else "").putExtra("position", position.name))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_forum_summary)
        val input = findViewById<EditText>(R.id.et_content)
        input.setHint(R.string.forum_music_hint)
        input.setText(intent.getStringExtra("url"))
        findViewById<View>(R.id.rl_finish).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            callback?.onResult(SongEntity(input.text.toString().trim()))
            // Cleared right after use so the caller is not held afterwards; onDestroy also clears
            // it when the screen closes without confirming.
            callback = null
            finish()
        }
    }

    override fun onDestroy() {
        // Only a finishing destroy clears the callback, so a configuration change keeps it for the
        // recreated screen.
        if (isFinishing) {
            callback = null
        }
        super.onDestroy()
    }
}
