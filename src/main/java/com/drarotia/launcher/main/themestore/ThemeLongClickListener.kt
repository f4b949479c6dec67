/*
 * Handles a long press on a theme row by showing its delete mark and a confirm dialog. The
 * dialog's dismiss callback hides the mark, and its confirm callback hides the mark and also
 * requests deletion. Every path returns true, so the press is always consumed.
 */
package com.drarotia.launcher.main.themestore

import android.view.View
import com.sf.base.Theme
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.showView

class ThemeLongClickListener(
    private val theme: Theme.MineTheme,
    private val position: Int,
    private val selectedPosition: Int,
    private val binding: LayoutFragmentThemeTabMineThemeItemBinding,
    private val deleteClick: (Theme.MineTheme) -> Unit
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (ClickGuard.isFastClick()) return true
        // 预置主题和当前使用中的主题不可删除
        if (theme.id == -7 || theme.id == -6 || position == selectedPosition) {
            return true
        }

        binding.delete.showView()
        try {
            CommonDialog(view.context).apply {
                title = context.getString(R.string.app_file_manager_delete_title)
                content = context.getString(R.string.theme_delete_content)
                confirmText = context.getString(R.string.confirm)
                cancelText = context.getString(R.string.cancel)
                onDismiss = ThemeDeleteCancelCallback(binding)
                onConfirm = ThemeDeleteConfirmCallback(binding, deleteClick, theme)
            }.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
