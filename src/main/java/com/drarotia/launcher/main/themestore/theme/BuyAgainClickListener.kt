/*
 * Returns the detail screen from its bought state to the purchase state by swapping the visible
 * button groups, then re-renders the stored goods detail.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailBinding
import click.ClickGuard
import app.util.ui.hideInvisible
import app.util.ui.showView

class BuyAgainClickListener(private val fragment: ThemeDetailFragment, private val binding: LayoutFragmentThemeDetailBinding) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // Cleared so that a later pay click requests a new purchase instead of applying the theme.
        fragment.isBought = false
        binding.buyAgain.hideInvisible()
        binding.tryUse.showView()
        binding.normalGroup.showView()
        binding.payGroup.hideInvisible()
        fragment.goodsDetail?.let {
            fragment.updateThemeDetail(it)
        }
    }
}
