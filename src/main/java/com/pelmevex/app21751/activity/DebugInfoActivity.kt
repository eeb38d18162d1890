/*
 * Shows the debug menu screen and turns taps on its rows into navigation. viewClick maps each row
 * id to a target: four rows open DebugDetailInfoActivity with the type extra 1 to 4, which selects
 * that screen's list, and three others open X5SettingActivity, FileExplorerActivity and
 * CrashListActivity. init only touches the lazy binding, which lays out the view before the
 * toolbar insets are cleared.
 */
package com.pelmevex.app21751.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.Setting.help.X5SettingActivity
import com.pelmevex.app21751.databinding.ActivityDebuginfoBinding
import com.pelmevex.app21751.util.crash.CrashListActivity
import com.pelmevex.app21751.base.BaseActivity
import com.yc.monitorfilelib.FileExplorerActivity

/**
 * 调试信息界面
 */
class DebugInfoActivity : BaseActivity() {

    // 首次使用时加载布局并设置为内容视图
    val binding: ActivityDebuginfoBinding by lazy {
        // initExtraViews runs before setContentView, and the first access, in init, triggers both.
        val viewBinding = ActivityDebuginfoBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlidrCanBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
    }

    fun viewClick(view: View?) {
        // A null view or an id not listed here does nothing; the type extras must match the cases
        // handled in DebugDetailInfoActivity.init, where an unknown value shows an empty list.
        when (view?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }

            R.id.rl_base_debuginfo -> {
                startActivity(
                    Intent(
                        this,
                        DebugDetailInfoActivity::class.java
                    ).putExtra("type", 1)
                )
            }
            R.id.rl_device_debuginfo -> {
                startActivity(
                    Intent(
                        this,
                        DebugDetailInfoActivity::class.java
                    ).putExtra("type", 2)
                )
            }
            R.id.rl_push_debuginfo -> {
                startActivity(
                    Intent(
                        this,
                        DebugDetailInfoActivity::class.java
                    ).putExtra("type", 3)
                )
            }
            R.id.rl_baidu_lbs_debuginfo -> {
                startActivity(
                    Intent(
                        this,
                        DebugDetailInfoActivity::class.java
                    ).putExtra("type", 4)
                )
            }
            R.id.rl_x5_setting -> {
                startActivity(Intent(this,X5SettingActivity::class.java))
            }
            R.id.rl_file_setting -> {
                startActivity(Intent(this, FileExplorerActivity::class.java))
            }
            R.id.rl_error_log ->{
                startActivity(Intent(this, CrashListActivity::class.java))
            }
        }
    }

}
