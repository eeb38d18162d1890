/*
 * Builds one radio button per visibility range in the publish config held by
 * ForumPublishDataManager. The tapped range's type is returned through a callback stored in the
 * companion object. The range passed by the caller starts checked, and with no config the group
 * stays empty.
 */
package com.pelmevex.app21751.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseActivity
import com.pelmevex.app21751.newforum.utils.ForumPublishDataManager

/**
 * Who may see the thread being written, from the board's publish settings.
 */
class ChooseWatchLimitsActivity : BaseActivity() {

    fun interface Callback {
        fun onResult(type: String)
    }

    companion object {
        private var callback: Callback? = null

        @JvmStatic
        fun navToActivity(context: Context, showRange: String?, callback: Callback) {
            this.callback = callback
            context.startActivity(Intent(context, ChooseWatchLimitsActivity::class.java).putExtra("show_range", showRange))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_choose_watch_limits)
        findViewById<View>(R.id.rl_finish).setOnClickListener { finish() }
        val group = findViewById<RadioGroup>(R.id.rg_range)
        val ranges = ForumPublishDataManager.getInstance().publishInitConfig?.show_range ?: emptyList()
        for (range in ranges) {
            val button = RadioButton(this)
            // Each button gets a fresh view id so the RadioGroup can track which one is checked.
            button.id = View.generateViewId()
            button.text = range.name
            button.isChecked = range.type == intent.getStringExtra("show_range")
            // A tap reports the range and closes the screen at once, with no separate confirm
            // step; the callback is then cleared.
            button.setOnClickListener {
                callback?.onResult(range.type)
                callback = null
                finish()
            }
            group.addView(button)
        }
    }

    override fun onDestroy() {
        if (isFinishing) {
            callback = null
        }
        super.onDestroy()
    }
}
