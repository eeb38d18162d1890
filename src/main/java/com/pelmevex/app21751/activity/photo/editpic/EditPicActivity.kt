/*
 * Lets the user edit the picture at the path given in the intent extra "path". IMGView holds the
 * current mode and does the doodling, mosaic, clipping, rotation and undo. Mode changes go through
 * onModeClick, which toggles the view's mode and then calls updateModeViews so the tabs and panels
 * match it. On finish, the bitmap is saved as a JPEG under AppConfig.IMAGE_DIR and processed, and
 * the resulting path goes to the callback held by EditPicManager, which onDestroy clears.
 */
package com.pelmevex.app21751.activity.photo.editpic

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.photo.editpic.core.DoodleMask
import com.pelmevex.app21751.activity.photo.editpic.core.IMGMode
import com.pelmevex.app21751.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app21751.activity.photo.editpic.wedgit.IMGView
import com.pelmevex.app21751.databinding.ActivityEditPicBinding
import com.pelmevex.app21751.base.BaseActivity
import com.qianfanyun.base.util.PictureUtil
import core.utils.common.Logger
import config.AppConfig
import callback.DataCallback
import decode.BitmapDecoder
import imaging.BitmapFileUtil
import manager.EditPicManager
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built on first access by EditPicBindingFactory, which also calls setContentView, so the
     * first getBinding() call in init is what attaches the layout.
     */
    private val binding: Lazy<ViewBinding>
    var originPath: String? = null

    init {
        binding = lazy(EditPicBindingFactory(this))
    }

    fun getBinding(): ActivityEditPicBinding {
        return binding.value as ActivityEditPicBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        originPath = getIntent().getStringExtra("path")
        getBinding().tvDoodle.setOnClickListener(this)
        getBinding().tvClip.setOnClickListener(this)
        getBinding().tvMosaic.setOnClickListener(this)
        getBinding().ivUndo.setOnClickListener(this)
        getBinding().tvMskStyleOne.setSelected(true)
        // The view reports whether mosaic-back and undo are available, and each callback swaps the
        // matching icon between its normal and enabled image.
        getBinding().imgView.setDoodleMaskListener(object :
            DoodleMask.MaskStateListener {
            override fun onMskBackState(enabled: Boolean) {
                if (enabled == false) {
                    getBinding().ivMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    getBinding().ivMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onCancelState(enabled: Boolean) {
                if (enabled == false) {
                    getBinding().ivUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    getBinding().ivUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })
        // MAX_WIDTH and MAX_HEIGHT are the bounds for sampled decoding. The result may be null and
        // is handed to the view as it is.
        val bitmap: Bitmap? =
            BitmapDecoder.decodeSampled(originPath, MAX_WIDTH, MAX_HEIGHT)
        getBinding().imgView.setImageBitmap(bitmap)
        getBinding().imgView.setPenColor(-1)
        getBinding().colorPicker.setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
                getBinding().imgView.setPenColor(getBinding().colorPicker.getCheckColor())
                Logger.debug(getBinding().colorPicker.getCheckColor().toString() + "颜色")
            }
        })
    }

    /**
     * Clears both tabs and hides both tool panels first, then re-selects only the one matching the
     * view's mode. NONE and CLIP leave all of them off.
     */
    fun updateModeViews() {
        getBinding().tvMosaic.setSelected(false)
        getBinding().tvDoodle.setSelected(false)
        getBinding().layoutDoodle.setVisibility(View.GONE)
        getBinding().layoutMosaic.setVisibility(View.GONE)
        when (getBinding().imgView.getMode()) {
            IMGMode.DOODLE -> {
                getBinding().tvDoodle.setSelected(true)
                getBinding().layoutDoodle.setVisibility(View.VISIBLE)
            }
            IMGMode.MOSAIC -> {
                getBinding().tvMosaic.setSelected(true)
                getBinding().layoutMosaic.setVisibility(View.VISIBLE)
            }
            else -> {}
        }
    }

    /**
     * Ids are tested with independent ifs. Since the ids differ, at most one branch runs per
     * click.
     */
    override fun onClick(v: View) {
        val id: Int = v.getId()
        if (id == R.id.tv_doodle) {
            onModeClick(IMGMode.DOODLE)
        }
        // Resetting to NONE first means this button always enters clip mode. From DOODLE, NONE
        // gives NONE, and then CLIP differs and is set. A single onModeClick(CLIP) while already
        // clipping would toggle it off.
        if (id == R.id.tv_clip) {
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mosaic) {
            onModeClick(IMGMode.MOSAIC)
        }
        if (id == R.id.iv_undo) {
            // Undo acts only on the active mode's history and does nothing in other modes.
            val imgView: IMGView = getBinding().imgView
            when (imgView.getMode()) {
                IMGMode.DOODLE -> imgView.undoDoodle()
                IMGMode.MOSAIC -> imgView.undoMosaic()
                else -> {}
            }
        }
        // The cancel and finish branches both hide the clip bar, bring back the bottom bar and
        // leave clip mode. They differ only in calling cancelClip or doClip first.
        if (id == R.id.iv_club_cancel) {
            getBinding().imgView.cancelClip()
            getBinding().layoutClip.setVisibility(View.GONE)
            getBinding().layoutBottom.setVisibility(View.VISIBLE)
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.iv_club_finish) {
            getBinding().imgView.doClip()
            getBinding().layoutClip.setVisibility(View.GONE)
            getBinding().layoutBottom.setVisibility(View.VISIBLE)
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.tv_original) {
            getBinding().imgView.resetClip()
        }
        if (id == R.id.iv_rotate) {
            getBinding().imgView.doRotate()
        }
        if (id == R.id.tv_msk_back) {
            getBinding().imgView.undoMosaic()
        }
        if (id == R.id.tv_msk_style_one) {
            getBinding().tvMskStyleOne.setSelected(true)
            getBinding().tvMskStyleTwo.setSelected(false)
            getBinding().imgView.setModeStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == R.id.tv_msk_style_two) {
            getBinding().tvMskStyleOne.setSelected(false)
            getBinding().tvMskStyleTwo.setSelected(true)
            getBinding().imgView.setModeStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        if (id == R.id.tv_last_finish) {
            // The edited bitmap is saved to a file named by the current time in milliseconds, then
            // passed to processPicture, whose listener reports either the final path or an error.
            val bitmap = getBinding().imgView.saveBitmap()
            PictureUtil.processPicture(
                BitmapFileUtil.saveToFile(
                    bitmap,
                    File(AppConfig.IMAGE_DIR + System.currentTimeMillis() + ".jpg"),
                    100,
                    true
                ), object : PictureUtil.OnPictureListener {
                    override fun onError(errorMessage: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                    }

                    // The screen is closed before the path is delivered to the callback registered
                    // with EditPicManager.
                    override fun onSuccess(path: String) {
                        onBackPressed()
                        val dataCallback: DataCallback<String?> = EditPicManager.Holder.INSTANCE.getCallback()!!
                        dataCallback.getData(path)
                    }
                }
            )
        }
    }

    /**
     * Clears the manager's callback once this activity is destroyed, so it is not kept past the
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EditPicManager.Holder.INSTANCE.setCallback(null)
    }

    /**
     * Works as a toggle: asking for the mode already active switches to NONE. For example, DOODLE
     * while in DOODLE gives NONE, and DOODLE while in MOSAIC gives DOODLE. Only CLIP swaps the
     * bottom bar for the clip bar here.
     */
    fun onModeClick(mode: IMGMode) {
        val imgView: IMGView = getBinding().imgView
        val mode2: IMGMode = if (imgView.getMode() === mode) IMGMode.NONE else mode
        getBinding().imgView.setMode(mode2)
        updateModeViews()
        if (mode2 === IMGMode.CLIP) {
            getBinding().layoutClip.setVisibility(View.VISIBLE)
            getBinding().layoutBottom.setVisibility(View.GONE)
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    companion object {
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024
    }
}
