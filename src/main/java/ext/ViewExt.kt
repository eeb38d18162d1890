package ext

import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

/** Shakes the view sideways a few times, to point at a refused input. */
fun View.shockAnim() {
    val shake = TranslateAnimation(0f, 10f * resources.displayMetrics.density, 0f, 0f)
    shake.duration = 500
    shake.interpolator = CycleInterpolator(4f)
    startAnimation(shake)
}
