/*
 * Collects a guardian's name and ID card number as the step that turns young mode on. Two text
 * watchers keep the confirm button clickable only while both fields hold text. On confirm,
 * ValidatorUtils checks the ID number's format. If it is valid, the name and number are saved to
 * MMKV together with the young-mode and base-function-mode flags, and the app restarts at
 * BaseFunctionActivity. VerifyGuardianInfoActivity later compares against this stored pair.
 */
package com.pelmevex.app21751.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.pelmevex.app21751.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app21751.databinding.ActivityGuardianInfoBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtils
import com.wangjing.utilslibrary.ValidatorUtils

import config.AppState

class GuardianInfoActivity : BaseBindingActivity<ActivityGuardianInfoBinding, BaseViewModel>() {
    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun setAppTheme() {
    }

    private fun initView() {
        mBinding.run {
            ivBack.setOnClickListener {
                onBackClicked(it)
            }

            // Removes the toolbar's default start and end content insets so its content lines up
            // with the screen edges.
            mBinding.toolbar.setContentInsetsAbsolute(0, 0)
            mBinding.btnConfirm.setOnClickListener {
                onConfirmClicked(this, it)
            }

            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Both watchers use the same expression, so whichever field changes, the
                    // result reflects both: a name of "ab" with an empty ID field gives false.
                    btnConfirm.isClickable = etName.text.isNotEmpty() && etIdCard.text.isNotEmpty()
                }

            })

            etIdCard.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    btnConfirm.isClickable = etName.text.isNotEmpty() && etIdCard.text.isNotEmpty()
                }

            })

            // The keyboard request runs 200 ms later on the name field's message queue instead of
            // during init.
            etName.postDelayed({ showKeyboardFor(this) }, 200)
        }
    }

    fun onBackClicked(v: View) {
        finish()
    }

    fun onConfirmClicked(binding: ActivityGuardianInfoBinding, v: View) {
        val name = binding.etName.text.toString()
        val idCard = binding.etIdCard.text.toString()

        // Only the ID number's format is checked; the name is saved as typed.
        if (ValidatorUtils.isValidIdCard(idCard)) {
            MMKV.defaultMMKV().putBoolean("is_open_young_mode",true)
            MMKV.defaultMMKV().putString("guardian_name", name)
            MMKV.defaultMMKV().putString("guardian_idcard", idCard)
            MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
            AppState.useBaseFunctionMode = true
            // CLEAR_TASK plus NEW_TASK wipes the current task, including this screen, which is why
            // there is no finish() call here.
            startActivity(Intent(mContext, BaseFunctionActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            showToast("已开启")
        } else {
            // With a bad format nothing is saved, and the user stays on this screen to correct the
            // number.
            binding.tvIdCardHint.visibility = View.VISIBLE
            binding.tvIdCardHint.text = "身份证格式不正确"
        }
    }

    fun showKeyboardFor(binding: ActivityGuardianInfoBinding) {
        KeyboardUtils.showKeyboard(binding.etName)
    }
}
