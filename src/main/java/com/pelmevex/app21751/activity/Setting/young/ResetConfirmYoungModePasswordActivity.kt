/*
 * Second step of changing an existing young-mode password, opened by
 * ResetYoungModePasswordActivity with the first entry in the "password" extra. A match overwrites
 * "young_mode_password", calls YoungModeUtils.onPasswordSaved and closes the screen. Unlike the
 * first-time setup screen, it leaves the mode flags untouched and starts no other activity. A
 * mismatch clears the input and shakes the error text.
 */
package com.pelmevex.app21751.activity.Setting.young

import android.os.Bundle
import android.view.View

import ext.shockAnim

import com.pelmevex.app21751.databinding.ActivityResetConfirmYoungPasswordBinding
import com.pelmevex.app21751.util.YoungModeUtils
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

class ResetConfirmYoungModePasswordActivity :
    BaseBindingActivity<ActivityResetConfirmYoungPasswordBinding, BaseViewModel>() {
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
                if (it == intent.getStringExtra("password")) {
                    MMKV.defaultMMKV().putString("young_mode_password", it)
                    YoungModeUtils.onPasswordSaved()
                    finish()
                } else {
                    // The first entry stays in the intent, so the user can retry without going
                    // back.
                    mBinding.inputView.clearInput()
                    mBinding.tvWrong.visibility = View.VISIBLE
                    mBinding.tvWrong.shockAnim()
                }
            }
        }
    }

    fun onBackClicked(v: View) {
        finish()
    }
}
