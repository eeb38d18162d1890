/*
 * First step of setting a young-mode password for the first time. Whatever the input view reports
 * as complete is passed unchecked in the "password" extra to ConfirmYoungModePasswordActivity,
 * which does the comparison and the saving. This screen finishes so it is not left under the
 * confirm step.
 */
package com.pelmevex.app21751.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app21751.databinding.ActivitySetYoungPasswordBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel

class SetYoungModePasswordActivity :
    BaseBindingActivity<ActivitySetYoungPasswordBinding, BaseViewModel>() {
    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun setAppTheme() {
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener {
            onBackClicked(it)
        }
        mBinding.toolbar.setContentInsetsAbsolute(0, 0)
        mBinding.inputView.apply {
            setOnInputPasswordSuccess {
                finish()
                startActivity(Intent(mContext, ConfirmYoungModePasswordActivity::class.java).apply {
                    putExtra("password", it)
                })
            }
        }
    }

    fun onBackClicked(v: View) {
        finish()
    }
}
