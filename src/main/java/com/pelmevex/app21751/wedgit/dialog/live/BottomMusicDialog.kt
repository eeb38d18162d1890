/*
 * Shows a full-width, fully expanded bottom sheet holding two seek bars. A bar's value is reported
 * only when the user releases it, as the bar's view id, its progress and its max, through the
 * callback set by setProChangeListener. The host can read both bars, set the first bar's range and
 * value, or reset both. As in the menu dialog, the first binding access inflates the layout before
 * the sheet container is looked up.
 */
package com.pelmevex.app21751.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.pelmevex.app21751.R
import com.pelmevex.app21751.databinding.DialogLiveBottomMusicBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wangjing.utilslibrary.DensityUtil

class BottomMusicDialog(context: Context) : BottomSheetDialog(context) {

    private val activity: Activity = context as Activity
    private val binding: DialogLiveBottomMusicBinding by lazy {
        // 通过反射调用 inflate 创建绑定，并将其根视图设为对话框内容
        val inflated = DialogLiveBottomMusicBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogLiveBottomMusicBinding
        setContentView(inflated.root)
        inflated
    }
    private val peekHeight = DensityUtil.dp2px(context, 210f)
    /**
     * Lateinit: a drag that ends before setProChangeListener has run throws when this is read.
     */
    lateinit var proChange: ((id: Int, progress: Int, maxProgress: Int) -> Unit)
    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    init {
        initViews()
    }

    private fun initViews() {
        // This binding access inflates the content, so design_bottom_sheet can be found further
        // down.
        binding.seekBarMDialogLiveBottomMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Fires once per release, not during the drag, so the host sees only the final value
            // of the first bar.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                proChange.invoke(R.id.seekBarM_dialog_live_bottom_music, seekBar.progress, seekBar.max)
            }

        })
        val frameLayout = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        frameLayout!!.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(frameLayout)
        setCanceledOnTouchOutside(true)
        binding.seekBarPDialogLiveBottomMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Same report for the second bar, told apart by its own view id.
                proChange.invoke(R.id.seekBarP_dialog_live_bottom_music, seekBar.progress, seekBar.max)
            }

        })
    }

    /**
     * 获取第一个进度条的进度
     */
    fun getMusicSeekProgress() = binding.seekBarMDialogLiveBottomMusic.progress

    /**
     * 获取第二个进度条的进度
     */
    fun getProSeekProgress() = binding.seekBarPDialogLiveBottomMusic.progress

    /**
     * 设置传递参数监听
     */
    fun setProChangeListener(progressChange: ((id: Int, progress: Int, maxProgress: Int) -> Unit)) {
        proChange = progressChange
    }


    /**
     * Only the first bar is touched. Max is set before progress because progress is clamped to the
     * current max. With an old max of 100, setProgress(150, 200) yields 150, while the reverse
     * order would leave 100.
     */
    fun setProgress(pro: Int, max:Int){
        binding.seekBarMDialogLiveBottomMusic.max =max
        binding.seekBarMDialogLiveBottomMusic.progress = pro

    }


    fun resetProgress(){
        // Sets the first bar to 0 and the second to 50. Programmatic changes do not run
        // onStopTrackingTouch, so a reset is not reported to the listener.
        binding.seekBarMDialogLiveBottomMusic.progress = 0
        binding.seekBarPDialogLiveBottomMusic.progress = 50
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val display = activity.windowManager.defaultDisplay
        val params = window?.attributes
        params?.width = display.width
        window?.attributes = params
    }

    override fun onStart() {
        super.onStart()
        behavior?.peekHeight = peekHeight
        // Unlike the menu dialog, this sheet opens fully expanded. The 210dp peek height applies
        // only once it is collapsed.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
