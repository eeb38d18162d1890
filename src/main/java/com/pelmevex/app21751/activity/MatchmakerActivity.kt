/*
 * Shows the account label from AppConfig and loads a QR code image from its configured URL; a long
 * press on the image opens QrCodeDialog with the same URL. The dialog is built once in init and
 * reused for every long press.
 */
package com.pelmevex.app21751.activity

import android.os.Bundle
import com.pelmevex.app21751.R
import com.pelmevex.app21751.databinding.ActivityMatchmakerBinding
import com.pelmevex.app21751.wedgit.dialog.QrCodeDialog
import com.pelmevex.app21751.base.BaseActivity
import config.AppConfig
import image.ImageLoader
import image.ImageOptions

/**
 * 红娘界面
 */
class MatchmakerActivity : BaseActivity() {
    // 首次使用时加载布局并设置为内容视图
    val binding: ActivityMatchmakerBinding by lazy {
        val viewBinding = ActivityMatchmakerBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    private var qrDialog: QrCodeDialog?=null

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.tvWxAccount.text =  getResources().getString(R.string.wx_account) + "：" + AppConfig.getInstance().getWxAccount();
        //二维码地址
        val code: String = AppConfig.getInstance().getWxQrCodeUrl();

        // The same color serves as both the placeholder and the error image, so a failed load
        // looks the same as one still in progress.
        ImageLoader.loadImage(binding.ivCodeMatchmaker, code, ImageOptions.builder().placeholder(R.color.color_e3e3e3).error(R.color.color_e3e3e3).build())
        qrDialog=QrCodeDialog(mContext)
        binding.rlFinish.setOnClickListener {
            finish()
        }

        binding.ivCodeMatchmaker.setOnLongClickListener {
            qrDialog?.showDialog(code)
            // Returning true consumes the long press.
            true
        }

    }

}
