/*
 * Mutable holder for four optional strings: hot, ratio, type and category.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.annotation.Keep

@Keep
data class FilterType(
    var hot: String?, var ratio: String?, var type: String?, var category: String?
)
