/*
 * Immutable data class of three strings, kept intact through code shrinking.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class SkinInfo constructor(
    val skin: String,
    val theme: String,
    val orientation: String
)
