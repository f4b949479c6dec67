/*
 * Handles a long press on a wallpaper row. For any wallpaper but the default, it shows the delete
 * icon and opens a confirmation dialog. Dismissing the dialog hides the icon again, and confirming
 * hides it and passes the wallpaper to deleteClick, so deletion happens only through the dialog.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.view.View
import com.sf.base.Wallpapger
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.util.ui.showView
import click.ClickGuard

internal class WallpaperItemLongClickListener(
    private val binding: LayoutFragmentWallpaperLocalItemBinding,
    private val deleteClick: (wallpaper: Wallpapger.SFWallpaper) -> Unit,
    private val wallpaper: Wallpapger.SFWallpaper,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Returning true even here consumes the press, so no ordinary click follows it.
        if (ClickGuard.isFastClick()) return true
        if (wallpaper.id != WallpaperService.DEFAULT_WALLPAPER_ID) {
            binding.delete.showView()
            try {
                CommonDialog(v.context).apply {
                    this.title = context.getString(R.string.app_file_manager_delete_title)
                    this.content = context.getString(R.string.wallpaper_delete_content)
                    this.confirmText = context.getString(R.string.confirm)
                    this.cancelText = context.getString(R.string.cancel)
                    this.onDismiss = HideDeleteButtonAction(binding)
                    this.onConfirm = DeleteConfirmAction(binding, deleteClick, wallpaper)
                }.show()
            } catch (e: Exception) {
                // If the dialog cannot be built or shown, the error is only printed and the delete
                // icon stays visible.
                e.printStackTrace()
            }
        }
        return true
    }
}
