/*
 * Shows a guide screen whose close control finishes the activity; the content text is replaced
 * only when the configured site id is 1566.
 */
package com.pelmevex.app21751.activity.My

import android.os.Bundle
import com.pelmevex.app21751.R
import com.pelmevex.app21751.databinding.ActivityPersonInfoGuideBinding
import com.pelmevex.app21751.base.BaseActivity
import config.AppConfig

class PersonInfoGuideActivity : BaseActivity() {
    private val binding: ActivityPersonInfoGuideBinding by lazy { ActivityPersonInfoGuideBinding.inflate(layoutInflater).apply {
        initExtraViews()
        setContentView(root)
    } }

    override fun init(savedInstanceState: Bundle?) {
        binding.rlFinish.setOnClickListener { finish() }
        // For other site ids, tvContent keeps its text from the layout.
        if (AppConfig.SITE_ID == 1566) {
            binding.tvContent.setText(R.string.person_info_guide_suqian)
        }
    }

    override fun setAppTheme() {}
}
