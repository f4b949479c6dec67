/*
 * Runnable posted to run later that casts target according to type and changes that view's
 * visibility. Type 1 hides the binding's topic view as invisible. Any other type except 0 clears
 * and hides the preview of a WallpaperVideoTextureView.
 */
package home.listeners

import android.os.Build
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailBinding
import com.drarotia.launcher.main.home.plugin.HomeTheme1PluginContainer
import com.drarotia.launcher.main.widgets.video.WallpaperVideoTextureView

/**
 * 延迟执行的视图操作，type 区分目标
 */
class DeferredViewAction(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as HomeTheme1PluginContainer).run { throw NullPointerException() }
            1 -> (target as LayoutFragmentThemeDetailBinding).topic.hideInvisible()
            else -> {
                (target as WallpaperVideoTextureView).apply {
                    // The background property maps to setBackground, which needs API 16, so older
                    // devices fall back to the deprecated setter.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        preView?.let { it.background = null }
                    } else {
                        @Suppress("DEPRECATION")
                        preView?.setBackgroundDrawable(null)
                    }
                    // If preView is null, every step here is skipped.
                    preView?.hideGone()
                }
            }
        }
    }
}
