/*
 * Posted work that acts on a fragment once its views are ready; flag means saveStyle for the home
 * fragment and the target switch state for the wallpaper fragment. kind must match the fragment's
 * real type, or the cast throws ClassCastException.
 */
package app.theme3

import androidx.lifecycle.MutableLiveData
import app.grid.GridDimens
import app.util.ui.pxForView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.main.home.HomeThemeWetapFragment
import com.drarotia.launcher.main.home.plugins1.mvvm.PluginViewModel
import com.drarotia.launcher.main.wallpaper.WallpaperFragment

/**
 * kind 为 0 时按滚动容器高度刷新 HomeThemeWetapFragment 的布局，否则同步 WallpaperFragment 的开关状态。
 * */
class FragmentUiRunnable(
    @JvmField val fragment: BaseFragment,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val homeThemeWetapFragment = fragment as HomeThemeWetapFragment
                val saveStyle = flag
                var height = homeThemeWetapFragment.binding.scrollContainer.height
                // A height of 0 or less means the container has no measured size yet, so 432
                // converted by pxForView is used and not stored, leaving GridDimens and SPUtils
                // with their last saved value.
                if (height <= 0) {
                    height = pxForView(432, homeThemeWetapFragment.binding.scrollContainer)
                } else {
                    GridDimens.height = height
                    SPUtils.getInstance().put(GridDimens.heightKey(), GridDimens.height)
                }
                homeThemeWetapFragment.layoutByScrollHeight(height)
                if (saveStyle) {
                    // Setting userPlugins to userPluginsData's current value notifies its
                    // observers again; the cast assumes userPlugins is a MutableLiveData.
                    homeThemeWetapFragment.pluginViewModel.run {
                        (userPlugins as MutableLiveData<Any?>).value = userPluginsData.value
                    }
                }
            }

            else -> {
                val wallpaperFragment = fragment as WallpaperFragment
                val centerSwitch = flag
                val wallpaperBinding = wallpaperFragment.binding
                // The switch is set only when its state differs. If switchImageLoop is null, nothing
                // happens.
                if (wallpaperBinding.switchImageLoop?.isChecked != centerSwitch) {
                    wallpaperFragment.binding.switchImageLoop?.isChecked = centerSwitch
                }
            }
        }
    }

}
