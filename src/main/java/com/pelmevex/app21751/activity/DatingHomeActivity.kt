package com.pelmevex.app21751.activity

import android.os.Bundle
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseActivity

/**
 * A user's dating home page ("user_id").
 */
class DatingHomeActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_dating_home)
    }
}
