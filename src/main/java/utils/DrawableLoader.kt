package utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils

/**
 * Loads wallpaper drawables without Glide, for the path that runs on old platforms. A file that
 * cannot be decoded, or a missing resource, gives an empty [ColorDrawable].
 */
object DrawableLoader {

    /** Decodes the image file at [path] into a drawable with [context]'s resources. */
    fun load(context: Context, path: String?): Drawable {
        val bitmap = path?.let { ImageUtils.getBitmap(it) } ?: return ColorDrawable()
        return android.graphics.drawable.BitmapDrawable(context.resources, bitmap)
    }

    /** Reads the drawable resource [resId]. */
    fun load(context: Context, @DrawableRes resId: Int): Drawable =
        ContextCompat.getDrawable(context, resId) ?: ColorDrawable()
}
