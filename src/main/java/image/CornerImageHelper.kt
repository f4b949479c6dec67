/*
 * Reads display settings from the ImageOptions object stored as the image view's tag, filling the
 * fields once in the constructor. showBitmap then uses those fields to load a bitmap through Glide
 * with center-crop and rounded corners, and to resize the mask view. The tag must be set before
 * construction, because later tag changes are not picked up.
 */
package image

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drarotia.launcher.App
import com.drarotia.launcherv4.R
import dimens.DimensUtils
import imagetag.ImageOptions

/**
 * 圆角图片加载工具类.
 *
 * 从 ImageView 的 tag 中读取 [ImageOptions] 信息.
 */
class CornerImageHelper(imageView: AppCompatImageView, var listener: ImageLoader) {
    val imageView: ImageView = imageView
    var title: String? = null
    var sourceWidth: Int = 0
    var sourceHeight: Int = 0
    var cornerRadius: Int = 0
    var padding: Int = 0
    var maskEnabled: Boolean = false
    var maskView: ImageView? = null

    init {
        // A null tag leaves every field at its default, so cornerRadius stays 0 and showBitmap
        // uses 16 dp; a tag of any other type makes this cast throw ClassCastException.
        val options = imageView.tag as ImageOptions?
        if (options != null) {
            title = options.title
            sourceWidth = options.sourceWidth
            sourceHeight = options.sourceHeight
            // A zero height is treated as square, so width 200 with height 0 becomes 200 by 200.
            if (sourceHeight == 0) {
                sourceHeight = sourceWidth
            }

            cornerRadius = options.cornerRadius
            padding = options.padding
            maskEnabled = options.maskEnabled
            maskView = options.maskView
        }
    }

    /**
     * 以居中裁剪和圆角显示 [Bitmap]，并调整遮罩视图.
     */
    fun showBitmap(bitmap: Bitmap) {
        // Loading is skipped only for an Activity that is finishing, or destroyed on API 17 and
        // above; a radius of 0 or less falls back to 16 dp before conversion to pixels.
        imageView.context?.let { context ->
            if (context !is Activity || (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !context.isDestroyed) && !context.isFinishing) {
                // 设置图片
                Glide.with(context)
                        .load(bitmap)
                        .transform(CenterCrop(), RoundedCorners(DimensUtils.dpToPx(if (cornerRadius > 0) cornerRadius else 16, context)))
                        .into(imageView)

            }
        }

        //遮罩
        maskView?.let {
            // This runs even when the load above was skipped; the cast requires margin-capable
            // layout params, and the size is a fixed 128 dp square.
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            params.height = DimensUtils.dpToPx(128, App.instance)
            params.width = DimensUtils.dpToPx(128, App.instance)
            it.layoutParams = params
            it.setBackgroundResource(R.drawable.image_mask)
        }

    }
}
