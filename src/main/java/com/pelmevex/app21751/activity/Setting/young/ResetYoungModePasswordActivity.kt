/*
 * First step of changing the young-mode password, opened after guardian verification succeeds. The
 * entered password is not stored here. It is passed in the "password" extra to
 * ResetConfirmYoungModePasswordActivity, and this screen closes so it is not left under the
 * confirm step.
 */
package com.pelmevex.app21751.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app21751.databinding.ActivityResetYoungPasswordBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel

class ResetYoungModePasswordActivity :
    BaseBindingActivity<ActivityResetYoungPasswordBinding, BaseViewModel>() {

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
                // finish() only marks this activity to close, so the startActivity call below
                // still runs.
                finish()
                startActivity(Intent(mContext, ResetConfirmYoungModePasswordActivity::class.java).apply {
                    putExtra("password", it)
                })
            }
        }
    }

    fun onBackClicked(v: View) {
        finish()
    }
}
