package svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * Glide listener for SVG badges decoded as [PictureDrawable]. A Picture cannot be drawn on a
 * hardware layer, so the image view is switched to a software layer once the picture is ready,
 * and back to no layer when the load fails. It never consumes the event: Glide still sets the
 * resource or the error drawable itself.
 */
class SvgRequestListener : RequestListener<PictureDrawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        imageViewOf(target)?.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable?,
        model: Any?,
        target: Target<PictureDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        imageViewOf(target)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }

    private fun imageViewOf(target: Target<PictureDrawable>?): ImageView? =
        (target as? ImageViewTarget<*>)?.view
}
