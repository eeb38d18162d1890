package com.wangjing.utilslibrary

import android.graphics.Color

object ColorUtil {

    /** The colour with its opacity set to [alpha] (0 transparent .. 1 opaque). */
    fun applyAlpha(color: Int, alpha: Float): Int {
        val a = (alpha.coerceIn(0f, 1f) * 255 + 0.5f).toInt()
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))
    }
}
