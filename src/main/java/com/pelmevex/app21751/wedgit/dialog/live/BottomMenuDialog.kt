/*
 * Shows a full-width bottom sheet of live-stream menu rows and reports each tapped row to the host
 * as its view id, through the one callback set by setOnMenuClickListener. The dialog reads
 * LiveSettings and SharedPrefs but never writes them. For toggle rows it repaints the row in the
 * state that will hold once the setting flips, then passes the id on. Some rows are refused with a
 * toast while screen live is on, or when the stored camera value is not 1. Red #F93952 marks an
 * active row and #222222 an inactive one.
 */
package com.pelmevex.app21751.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.pelmevex.app21751.R
import com.pelmevex.app21751.databinding.DialogLiveBottomMenuBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wangjing.utilslibrary.DensityUtil
import live.LiveSettings
import prefs.SharedPrefs

class BottomMenuDialog(context: Context) : BottomSheetDialog(context), View.OnClickListener {
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private val activity: Activity = context as Activity
    /**
     * Reading binding the first time inflates the layout and calls setContentView, which also
     * triggers onContentChanged. setupViews relies on this happening before it looks up the sheet
     * container.
     */
    private val binding: DialogLiveBottomMenuBinding by lazy {
        // 通过反射调用 inflate 创建绑定，并将其根视图设为对话框内容
        val inflated = DialogLiveBottomMenuBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogLiveBottomMenuBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Collapsed height of 210dp, converted to pixels, given to the behavior each time the dialog
     * starts.
     */
    private val peekHeight = DensityUtil.dp2px(context, 210f)
    /**
     * Lateinit: a tap on any row that forwards its id throws UninitializedPropertyAccessException
     * until setOnMenuClickListener has run.
     */
    lateinit var onMenuListener: (id: Int) -> Unit

    init {
        setupViews()
    }

    private fun setupViews() {
        // This first binding access must stay above the findViewById below. design_bottom_sheet
        // exists only after setContentView has run, and the !! would throw on null.
        binding.llSwitchCameraBottomMenu.setOnClickListener(this)
        val frameLayout = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        frameLayout!!.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(frameLayout)
        setCanceledOnTouchOutside(true)
        binding.llScreenBottomMenu.setOnClickListener(this)
        binding.llSplashBottomMenu.setOnClickListener(this)
        binding.llFengmianBottomMenu.setOnClickListener(this)
        binding.llVoiceCameraBottomMenu.setOnClickListener(this)
        binding.llFilterCameraBottomMenu.setOnClickListener(this)
        binding.llMirrorLiveCameraBottomMenu.setOnClickListener(this)
        binding.llScreenLiveCameraBottomMenu.setOnClickListener(this)
        // The filter row starts out showing the current setting. The click handler later paints
        // the opposite state.
        val isFilterState = LiveSettings.isFilterOn()
        if (isFilterState)
        {
            binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_on)
        }else{
            binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_off)
        }

    }


    /**
     * 设置直播状态
     */
     fun setScreenLiveState(isOpen: Boolean) {
        // Inverted sense: true paints the grey look and false the red one. onClick passes the
        // mirror setting read before it flips, so the row ends up showing the flipped state.
        if (isOpen) {
            binding.tvMirrorLiveCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivMirrorLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live)
        } else {
            binding.tvMirrorLiveCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivMirrorLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live_on)
        }
    }

    /**
     * 更新屏幕直播状态
     */
    fun updateMirrorState() {
        // Unlike the toggle rows, this one follows the setting directly, with no inversion.
        // Nothing in this class calls it, so the screen-live row changes only when another caller
        // invokes it.
        if (LiveSettings.isScreenLive()) {
            binding.tvScreenLiveCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivScreenLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live_on)
        } else {
            binding.tvScreenLiveCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivScreenLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live)
        }
    }

    /**
     * 设置横竖屏切换 UI
     */
    fun setOrientationText(screen: Int){
        // Only 1 gives 横屏. 0, 2 or any other value gives 竖屏.
        if (screen==1) {
            binding.tvScreenBottomMenu.text = "横屏"
        } else {
            binding.tvScreenBottomMenu.text = "竖屏"
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // Stretches the window to the display width on every content change. It first runs from
        // inside the lazy binding, which works because activity is declared, and so initialized,
        // above binding.
        val display = activity.windowManager.defaultDisplay
        val params = window?.attributes
        params?.width = display.width
        window?.attributes = params
    }

    override fun onStart() {
        super.onStart()
        // Reapplied each time the dialog is shown.
        behavior?.peekHeight = peekHeight
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_switch_camera_bottom_menu -> {  // 切换摄像头
                // Camera switch and orientation both refuse with a toast while screen live is on,
                // and the listener is not called.
                if (LiveSettings.isScreenLive()) {
                    Toast.makeText(this.activity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                } else {
                    onMenuListener.invoke(R.id.ll_switch_camera_bottom_menu)
                }

            }
            R.id.ll_screen_bottom_menu -> {
                if (LiveSettings.isScreenLive()) {
                    Toast.makeText(this.activity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                }else{
                    onMenuListener.invoke(R.id.ll_screen_bottom_menu)
                }
            }
            R.id.ll_splash_bottom_menu -> {  //启播画面开关
                // Paints the opposite of the current splash setting, then notifies. For example,
                // with splash on now, the row turns grey with ic_splash_off before the listener
                // runs.
                if (LiveSettings.isSplashOn())
                {
                    binding.tvSplashBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivSplashBottomMenu.setImageResource(R.mipmap.ic_splash_off)
                }else{
                    binding.tvSplashBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivSplashBottomMenu.setImageResource(R.mipmap.ic_splash_on)
                }
                onMenuListener.invoke(R.id.ll_splash_bottom_menu)
            }
            R.id.ll_fengmian_bottom_menu -> { //封面
                onMenuListener.invoke(R.id.ll_fengmian_bottom_menu)
            }
            R.id.ll_voice_camera_bottom_menu -> {  //变音
                // Same toggle pattern as splash: with voice change off now, the row turns red with
                // ic_has_speed, then the id is forwarded.
                if (LiveSettings.isVoiceChangeOn())
                {
                    binding.tvVoiceCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivVoiceCameraBottomMenu.setImageResource(R.mipmap.ic_no_speed)
                }else{
                    binding.tvVoiceCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivVoiceCameraBottomMenu.setImageResource(R.mipmap.ic_has_speed)
                }
                onMenuListener.invoke(R.id.ll_voice_camera_bottom_menu)
            }
            R.id.ll_filter_camera_bottom_menu -> {  //美颜设置
                // Same checks as the setup code with the colors swapped, so the row shows the
                // state after the toggle.
                val isFilterState = LiveSettings.isFilterOn()
                if (isFilterState)
                {
                    binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_off)
                }else{
                    binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_on)
                }

                onMenuListener.invoke(R.id.ll_filter_camera_bottom_menu)
            }
            R.id.ll_mirror_live_camera_bottom_menu -> {  //镜像设置开关
                // Mirror toggling goes ahead only when the stored liveCamera value is 1. Any other
                // value, including the default 0 when the key is missing, only shows the toast and
                // forwards nothing.
                if (SharedPrefs.getInstance().getInt("liveCamera", 0) == 1) {
                    setScreenLiveState(LiveSettings.isMirrorOn())
                    onMenuListener.invoke(R.id.ll_mirror_live_camera_bottom_menu)
                } else {
                    Toast.makeText(this.activity, "后置摄像头暂未开放镜像功能", Toast.LENGTH_SHORT).show()
                }

            }
            R.id.ll_screen_live_camera_bottom_menu -> { //屏幕直播
                // Forwarded with no check and no repaint. The screen-live row changes only through
                // updateMirrorState.
                onMenuListener.invoke(R.id.ll_screen_live_camera_bottom_menu)
            }
        }
    }

    /**
     * Replaces any earlier callback, so only the last one set receives clicks.
     */
    fun setOnMenuClickListener(onMenuClickListener: (id: Int) -> Unit) {
        this.onMenuListener = onMenuClickListener
    }
}
