/*
 * Runs on delete confirmation by hiding the row's delete mark, then passing the captured theme to
 * the adapter's delete callback; the text argument is ignored.
 */
package com.drarotia.launcher.main.themestore

import com.sf.base.Theme
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding
import app.util.ui.hideInvisible

class ThemeDeleteConfirmCallback(
    private val binding: LayoutFragmentThemeTabMineThemeItemBinding,
    private val deleteClick: (Theme.MineTheme) -> Unit,
    private val theme: Theme.MineTheme
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        binding.delete.hideInvisible()
        deleteClick(theme)
    }
}
