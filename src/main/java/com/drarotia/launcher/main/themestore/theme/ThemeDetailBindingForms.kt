package com.drarotia.launcher.main.themestore.theme

import android.widget.TextView
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailBinding
import com.drarotia.launcher.main.widgets.CommonLoadLayout

/** The load layout of the detail page, under the name the split-out actions use. */
val LayoutFragmentThemeDetailBinding.loadLayout: CommonLoadLayout
    get() = load

/** The purchase button, whose text carries the "购买￥" price label. */
val LayoutFragmentThemeDetailBinding.nameText: TextView
    get() = buy

/**
 * Loading has ended without content (the detail page's error callback): the retry overlay takes
 * the content's place.
 */
fun CommonLoadLayout.showLoadComplete() {
    showError()
}

/** The load layout shows nothing of its own: its overlays go and the content container shows. */
fun CommonLoadLayout.showEmpty() {
    showContent()
}

/** Starts the loading animation over the content. */
fun CommonLoadLayout.startLoading() {
    showLoading()
}

/** Ends loading and shows the content. */
fun CommonLoadLayout.stopLoading() {
    showContent()
}
