/*
 * Opens the preview screen for one wallpaper when its row is tapped, passing the wallpaper in a
 * bundle under the "key_wallpaper" key.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.view.View
import android.os.Bundle
import click.ClickGuard
import com.sf.base.Wallpapger
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R

internal class WallpaperItemClickListener(private val wallpaper: Wallpapger.SFWallpaper) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Taps that ClickGuard reports as too fast are ignored, so no navigation happens.
        if (ClickGuard.isFastClick()) return
        val bundle = Bundle().apply {
            putSerializable("key_wallpaper", wallpaper)
        }
        Router.navigateToIdFromView(
            R.id.wallpaperPreviewFragment,
            bundle,
            v
        )
    }
}
