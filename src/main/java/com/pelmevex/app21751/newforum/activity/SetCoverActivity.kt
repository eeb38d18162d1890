/*
 * Lets the user choose a cover for the thread being written. navToActivity stores the callback and
 * the attachments in companion fields and then starts the screen; init reads those fields to build
 * one text row per attachment URL. Tapping a row reports just that attachment with show type 1,
 * while the no-cover button reports an empty list with -1. The callback is cleared after one
 * answer and when the screen finishes without one, so each launch answers at most once. A second
 * launch before the first answers replaces the stored callback.
 */
package com.pelmevex.app21751.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseActivity
import com.pelmevex.app21751.entity.common.CommonAttachEntity

/**
 * The cover of the thread being written: one of its pictures (show type 1), or none (-1).
 */
class SetCoverActivity : BaseActivity() {

    fun interface Callback {
        fun onResult(selectedAttaches: MutableList<CommonAttachEntity>, showType: Int)
    }

    companion object {
        /**
         * Static fields do not survive process death, so a screen recreated in a new process finds
         * no callback and an empty attachment list.
         */
        private var callback: Callback? = null
        private var attaches: List<CommonAttachEntity> = emptyList()

        @JvmStatic
        fun navToActivity(context: Context, attaches: List<CommonAttachEntity>, title: String?, callback: Callback) {
            this.callback = callback
            this.attaches = attaches
            context.startActivity(Intent(context, SetCoverActivity::class.java).putExtra("title", title))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_set_cover)
        findViewById<View>(R.id.rl_finish).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        val list = findViewById<LinearLayout>(R.id.ll_covers)
        findViewById<View>(R.id.tv_no_cover).setOnClickListener { choose(ArrayList(), -1) }
        for (attach in attaches) {
            val row = TextView(this)
            row.text = attach.url
            row.setPadding(24, 24, 24, 24)
            // Each row captures its own attach, so a tap reports the row's picture and not the
            // last one in the loop.
            row.setOnClickListener { choose(mutableListOf(attach), 1) }
            list.addView(row)
        }
    }

    private fun choose(selected: MutableList<CommonAttachEntity>, showType: Int) {
        callback?.onResult(selected, showType)
        callback = null
        finish()
    }

    override fun onDestroy() {
        // A configuration change destroys the screen without finishing it, so the callback is kept
        // for the recreated screen.
        if (isFinishing) {
            callback = null
        }
        super.onDestroy()
    }
}
