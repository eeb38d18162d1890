package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Shows pictures in image views (through Glide): web addresses, files ("file://" or a path), content
 * URIs and app resources written "res://<package>/<id>" or "res:///<id>".
 */
object ImageLoader {

    private val PLAIN = ImageOptions.builder().build()

    /**
     * JvmStatic lets Java callers write ImageLoader.loadImage without going through the object's
     * instance.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = loadImage(view, url, PLAIN)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, width: Int, height: Int) =
        loadImage(view, url, ImageOptions.builder().resize(width, height).build())

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, options: ImageOptions) = show(view, model(url), options)

    @JvmStatic
    fun loadImage(view: ImageView, uri: Uri?) = show(view, uri?.toString()?.let { model(it) }, PLAIN)

    @JvmStatic
    fun loadImage(view: ImageView, @DrawableRes resId: Int) = show(view, resId, PLAIN)

    /** A picture from the app's assets, or null when it cannot be read. */
    @JvmStatic
    fun loadAssetBitmap(context: Context, path: String): Bitmap? = try {
        context.assets.open(path).use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    private fun model(url: String?): Any? {
        if (url.isNullOrEmpty()) return null
        if (url.startsWith("res://")) return Uri.parse(url).lastPathSegment?.toIntOrNull()
        return url
    }

    private fun show(view: ImageView, model: Any?, options: ImageOptions) {
        var request = RequestOptions()
        if (options.placeholder != 0) request = request.placeholder(options.placeholder)
        if (options.error != 0) request = request.error(options.error)
        if (options.width > 0 && options.height > 0) request = request.override(options.width, options.height)
        val transforms = ArrayList<Transformation<Bitmap>>()
        if (options.centerCrop) transforms.add(CenterCrop())
        if (options.circleCrop) {
            transforms.add(CircleCrop())
        } else if (options.cornerDp > 0) {
            // Converts dp to pixels, so 4 dp at density 2.75 gives 11. The radius is at least 1
            // pixel, so 1 dp at density 0.75, which truncates to 0, still becomes 1.
            transforms.add(RoundedCorners((options.cornerDp * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)))
        }
        // Glide applies the transformations in list order, so the centre crop happens before the
        // circle or the corners.
        if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
        Glide.with(view).load(model).apply(request).into(view)
    }
}
