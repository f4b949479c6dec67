package observer

import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import com.drarotia.launcher.main.widgets.CommonToolBar
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * kind selects the branch; target and the observed value must have the types that branch casts to.
 * 3: a [CommonToolBar] following the wallpaper loop's dark flag.
 */
class DispatchingObserver(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            3 -> {
                val toolBar = target as CommonToolBar
                val dark = t as Boolean
                val title = toolBar.binding.title
                // Like the title text: only a forced title outside night mode follows the loop, a
                // dark wallpaper getting the light colour.
                if (!title.forceEnable || ThemeService.isNightMode()) return
                if (WallpaperService.instance.loopEnabled) {
                    ImageViewCompat.setImageTintList(
                        toolBar.binding.back,
                        ColorStateList.valueOf(if (dark) title.lightColor else title.darkColor)
                    )
                }
            }
            else -> throw IllegalArgumentException("no branch for kind $kind")
        }
    }
}
