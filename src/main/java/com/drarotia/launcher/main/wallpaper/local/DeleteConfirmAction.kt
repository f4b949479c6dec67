/*
 * Confirm action for a wallpaper delete dialog. It hides the row's delete icon, then hands the
 * wallpaper to the caller's delete callback.
 */
package com.drarotia.launcher.main.wallpaper.local

import app.util.ui.hideInvisible
import com.sf.base.Wallpapger
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding

internal class DeleteConfirmAction(
    private val binding: LayoutFragmentWallpaperLocalItemBinding,
    private val deleteClick: (wallpaper: Wallpapger.SFWallpaper) -> Unit,
    private val wallpaper: Wallpapger.SFWallpaper,
) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        binding.delete.hideInvisible()
        // The dialog passes a text argument, which plays no part here.
        deleteClick(wallpaper)
    }
}
