/*
 * Gate for changing the young-mode password: the user must re-enter the guardian name and ID card
 * number that GuardianInfoActivity saved. Text watchers keep the confirm button clickable only
 * while both fields have text. onVerifyClicked compares the input with the values stored in MMKV.
 * A match opens ResetYoungModePasswordActivity and closes this screen; anything else shows the
 * hint. No format check runs here, only the exact comparison.
 */
package com.pelmevex.app21751.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.pelmevex.app21751.databinding.ActivityVerifyGuardianInfoBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtils

class VerifyGuardianInfoActivity :
    BaseBindingActivity<ActivityVerifyGuardianInfoBinding, BaseViewModel>() {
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

            mBinding.toolbar.setContentInsetsAbsolute(0, 0)
            mBinding.btnConfirm.setOnClickListener {
                onVerifyClicked(this, it)
            }

            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // This is recomputed from both fields on every edit; for example, clearing the
                    // ID field while the name is filled makes the button unclickable.
                    btnConfirm.isClickable = etName.text.isNotEmpty() && etIdCard.text.isNotEmpty()
                }

            })

            etIdCard.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    btnConfirm.isClickable = etName.text.isNotEmpty() && etIdCard.text.isNotEmpty()
                }

            })

            // The keyboard request runs 200 ms later on the name field's queue instead of during
            // init.
            etName.postDelayed({ showKeyboardFor(this) }, 200)
        }
    }

    fun onBackClicked(v: View) {
        finish()
    }

    fun onVerifyClicked(binding: ActivityVerifyGuardianInfoBinding, v: View) {
        val name = binding.etName.text.toString()
        val idCard = binding.etIdCard.text.toString()

        // Verification only succeeds against guardian info that has been stored
        val guardianName = MMKV.defaultMMKV().getString("guardian_name", null)
        val guardianIdCard = MMKV.defaultMMKV().getString("guardian_idcard", null)

        // The match is exact, with no trimming or case folding, so a stored "ab" fails against a
        // typed "ab ". If nothing was ever stored, both reads are null and every attempt fails.
        if (guardianName != null && guardianIdCard != null &&
            name == guardianName && idCard == guardianIdCard
        ) {
            startActivity(Intent(mContext, ResetYoungModePasswordActivity::class.java))
            // This screen is finished after the reset screen starts, so pressing back from the
            // reset screen does not return to this form.
            finish()
        } else {
            // The hint's text comes from the layout, and only its visibility changes here; nothing
            // hides it again once the input is corrected.
            binding.tvIdCardHint.visibility = View.VISIBLE
        }
    }

    fun showKeyboardFor(binding: ActivityVerifyGuardianInfoBinding) {
        KeyboardUtils.showKeyboard(binding.etName)
    }
}
