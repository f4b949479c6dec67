package com.drarotia.launcher.main.wallpaper.item

import com.drarotia.launcher.databinding.LayoutFragmentWallpaperItemBinding
import com.drarotia.launcher.main.widgets.CommonLoadLayout

/** The page's load layout, under the name the wallpaper center reads. */
val LayoutFragmentWallpaperItemBinding.load: CommonLoadLayout
    get() = loadLayout
