/*
 * Dismiss action for the delete dialog that hides the row's delete icon, undoing the showView done
 * on long press.
 */
package com.drarotia.launcher.main.wallpaper.local

import app.util.ui.hideInvisible
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding

internal class HideDeleteButtonAction(private val binding: LayoutFragmentWallpaperLocalItemBinding) :
    Function0<Unit> {
    override fun invoke() {
        binding.delete.hideInvisible()
    }
}
