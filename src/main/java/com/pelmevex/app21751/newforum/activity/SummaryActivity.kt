/*
 * Edits the summary of the thread being written. navToActivity keeps the callback in a companion
 * field and passes the starting text in the intent. When hasSummary is false the text is empty,
 * whatever summary holds. Confirm hands the text back once and clears the callback; rl_finish
 * closes the screen and reports nothing.
 */
package com.pelmevex.app21751.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseActivity

/**
 * The summary of the thread being written: edit it and save it back to the publish screen.
 */
class SummaryActivity : BaseActivity() {

    fun interface Callback {
        fun onResult(result: String)
    }

    companion object Instance {
        private var callback: Callback? = null

        fun navToActivity(context: Context, hasSummary: Boolean, summary: String?, callback: Callback) {
            this.callback = callback
            context.startActivity(Intent(context, SummaryActivity::class.java).putExtra("summary", if (hasSummary) summary else ""))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_forum_summary)
        val input = findViewById<EditText>(R.id.et_content)
        input.setText(intent.getStringExtra("summary"))
        findViewById<android.view.View>(R.id.rl_finish).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.tv_confirm).setOnClickListener {
            // The text is trimmed before it is sent, so "  short intro " arrives as "short intro",
            // and input that is all whitespace arrives as "".
            callback?.onResult(input.text.toString().trim())
            callback = null
            finish()
        }
    }

    override fun onDestroy() {
        // The callback is cleared only when the screen is really finishing, so a rotation keeps it
        // for the recreated screen.
        if (isFinishing) {
            callback = null
        }
        super.onDestroy()
    }
}
