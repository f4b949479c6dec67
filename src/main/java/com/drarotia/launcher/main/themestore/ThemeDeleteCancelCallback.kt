/*
 * Runs when the delete dialog is dismissed, hiding the row's delete mark while keeping its space.
 */
package com.drarotia.launcher.main.themestore

import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding
import app.util.ui.hideInvisible

class ThemeDeleteCancelCallback(private val binding: LayoutFragmentThemeTabMineThemeItemBinding) : () -> Unit {
    override fun invoke() {
        binding.delete.hideInvisible()
    }
}
