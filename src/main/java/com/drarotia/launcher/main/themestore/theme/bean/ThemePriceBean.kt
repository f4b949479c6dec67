/*
 * Immutable holder for one theme price: type, original and discounted price, discount and time.
 */
package com.drarotia.launcher.main.themestore.theme.bean

import androidx.annotation.Keep

@Keep
data class ThemePriceBean(
    val type: Int,
    val originPrice: String,
    val discountPrice: String,
    val discount: String,
    val time: String
)
