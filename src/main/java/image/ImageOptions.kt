/*
 * An immutable set of display choices for ImageLoader, copied field by field from a mutable
 * Builder when build() runs. The builder's setters return the builder so calls can be chained. The
 * companion shortcuts start a builder with one choice already set.
 */
package image

import androidx.annotation.DrawableRes

/** How [ImageLoader] shows a picture: stand-in pictures, crop, round corners (dp) or circle, decoded size. */
class ImageOptions private constructor(builder: Builder) {

    /**
     * Zero means no placeholder; a zero error value or corner value likewise adds nothing in
     * ImageLoader.
     */
    @DrawableRes val placeholder: Int = builder.placeholder
    @DrawableRes val error: Int = builder.error
    val centerCrop: Boolean = builder.centerCrop
    /**
     * When this is true, ImageLoader ignores cornerDp.
     */
    val circleCrop: Boolean = builder.circleCrop
    val cornerDp: Int = builder.cornerDp
    /**
     * ImageLoader applies the decoded size only when width and height are both above zero.
     */
    val width: Int = builder.width
    val height: Int = builder.height

    class Builder {
        internal var placeholder = 0
        internal var error = 0
        internal var centerCrop = false
        internal var circleCrop = false
        internal var cornerDp = 0
        internal var width = 0
        internal var height = 0

        fun placeholder(@DrawableRes resId: Int) = apply { placeholder = resId }
        fun error(@DrawableRes resId: Int) = apply { error = resId }
        fun centerCrop() = apply { centerCrop = true }
        fun circleCrop(circle: Boolean) = apply { circleCrop = circle }
        fun withCorner(dp: Int) = apply { cornerDp = dp }
        fun resize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun build() = ImageOptions(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun placeholder(@DrawableRes resId: Int) = Builder().placeholder(resId)

        @JvmStatic
        fun withCorner(dp: Int) = Builder().withCorner(dp)
    }
}
