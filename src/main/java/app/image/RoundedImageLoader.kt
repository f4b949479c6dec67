/*
 * Loads a drawable resource into an image view through Glide, centre-cropped with rounded corners
 * whose radius is converted from dp to pixels. A null context or null image view makes the call do
 * nothing. An Activity context that is finishing is skipped, so no load starts for a closing
 * screen. From API 17 on, a destroyed Activity is also skipped.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.appcompat.widget.AppCompatImageView
import app.util.ui.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drarotia.launcher.App

object RoundedImageLoader {

    /**
     * 加载圆角图片
     */
    @JvmStatic
    fun loadRoundedImage(
        context: Context?,
        imageView: AppCompatImageView?,
        resId: Int,
        radius: Int
    ) {
        val options = RequestOptions().transforms(
            CenterCrop(),
            RoundedCorners(radius.dpToPx(App.instance))
        )

        if (context != null) {
            if (context is Activity) {
                val activity = context as Activity
                // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices can check
                // isFinishing alone.
                var canLoad = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    !activity.isFinishing && !activity.isDestroyed
                } else {
                    !activity.isFinishing
                }

                if (!canLoad) {
                    return
                }
            }

            imageView?.let {
                Glide.with(context).load(resId).apply(options).into(it)
            }
        }
    }
}
