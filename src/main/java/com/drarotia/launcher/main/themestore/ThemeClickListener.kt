/*
 * Handles a tap on a theme row by ignoring rapid repeats and rows marked invalid, then stopping
 * wallpaper looping. It then either opens the theme detail screen or, when offline, applies the
 * cached theme at once.
 */
package com.drarotia.launcher.main.themestore

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Theme
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import click.ClickGuard

class ThemeClickListener(private val binding: LayoutFragmentThemeTabMineThemeItemBinding, private val theme: Theme.MineTheme) : View.OnClickListener {
    /**
     * 应用主题
     */
    override fun onClick(view: View) {
        if (ClickGuard.isFastClick()) return
        // The adapter shows this mark only for zero valid days, so such themes do nothing on tap.
        if (binding.invalid.visibility == View.VISIBLE) {
            return
        }
        // 取消壁纸轮播
        SPUtils.getInstance().put("key_loop_type", 0)
        if (WallpaperService.instance.loopEnabled) {
            WallpaperService.instance.loopEnabled = false
            BusUtils.post("key_cancel_loop")
        }

        when (theme.id) {
            -7, -6 ->
                Router.navigateToIdFromView(
                    R.id.themeDetailFragment,
                    Bundle().apply { putInt("theme_id", theme.id) },
                    view
                )

            else -> {
                // Other themes open by goodsId with isBuyed set to true. When offline, endTryUse
                // runs before the cached theme is applied.
                if (NetworkUtils.isConnected())
                    Router.navigateToIdFromView(
                        R.id.themeDetailFragment,
                        Bundle().apply {
                            putInt("theme_id", theme.goodsId)
                            putBoolean("isBuyed", true)
                        },
                        view
                    )
                else {
                    SkinService.instance.endTryUse()
                    SkinService.instance.applyCacheHomeTheme(theme)
                }
            }
        }
    }
}
