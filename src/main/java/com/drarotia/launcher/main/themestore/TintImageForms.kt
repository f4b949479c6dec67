package com.drarotia.launcher.main.themestore

import androidx.annotation.ColorRes
import com.drarotia.launcher.main.widgets.TintAppCompatImageView

/** Sets the colour resource the icon is tinted with while not selected. */
fun TintAppCompatImageView.setUnSelectColor(@ColorRes color: Int) {
    unSelectColor = color
}
