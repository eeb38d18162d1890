/*
 * Second step of setting a young-mode password for the first time: the user must type again the
 * entry that SetYoungModePasswordActivity passed in the "password" extra. A match stores the
 * password, switches on young mode and base-function mode in both MMKV and AppState, and restarts
 * the app at BaseFunctionActivity. A mismatch clears the input and shakes the error text.
 */
package com.pelmevex.app21751.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View

import ext.shockAnim

import com.pelmevex.app21751.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app21751.databinding.ActivityConfirmYoungPasswordBinding
import com.pelmevex.app21751.util.YoungModeUtils
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

import config.AppState

class ConfirmYoungModePasswordActivity :
    BaseBindingActivity<ActivityConfirmYoungPasswordBinding, BaseViewModel>() {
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
                // The comparison is exact, so a first entry of 1234 followed by 1243 takes the
                // else branch.
                if (it == intent.getStringExtra("password")) {
                    MMKV.defaultMMKV().putString("young_mode_password", it)
                    YoungModeUtils.onPasswordSaved()
                    // finish() only marks this activity to close, so the writes and the
                    // startActivity call below still run.
                    finish()
                    MMKV.defaultMMKV().putBoolean("is_open_young_mode",true)
                    MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                    AppState.useBaseFunctionMode = true
                    startActivity(
                        Intent(mContext, BaseFunctionActivity::class.java).apply {
                            // CLEAR_TASK together with NEW_TASK removes every activity in the
                            // current task, so the set-password screens are gone and
                            // BaseFunctionActivity becomes the root.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                } else {
                    // The first entry stays in the intent, so the user can retry here without
                    // going back.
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
