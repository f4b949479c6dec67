/*
 * Restores the tint of the more icon once the popup closes, reading the current wallpaper's
 * dark-mode flag at that moment.
 */
package statusbar

import android.widget.PopupWindow
import app.util.ui.setTintColor
import com.drarotia.launcherv4.R
import com.drarotia.launcher.main.statusbar.StatusBarTheme2Fragment
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * StatusBarTheme2Fragment 中弹窗关闭回调。
 *
 * 弹出层关闭时恢复“更多”图标的颜色——
 * 根据当前是否为深色壁纸模式决定为 Gray01（浅色壁纸）或 Gray06（深色壁纸）。
 */
class StatusBarDismissListener(private val fragment: StatusBarTheme2Fragment) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // A missing wallpaper, item or flag counts as not dark, so Gray01 is used.
        val isDark = WallpaperService.instance.currentWallpaperAlias.value?.item?.darkMode == true
        fragment.binding.more.setTintColor(if (isDark) R.color.Gray06 else R.color.Gray01)
    }
}
