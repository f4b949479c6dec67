/*
 * Data class pairing three reassignable strings with four read-only integer offsets, kept from
 * shrinker renaming by @Keep.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class PluginMusic constructor(
    var bg: String,
    var fg: String,
    var cover: String,
    val left_middle_offset: Int,
    val middle_down_offset: Int,
    val middle_up_offset: Int,
    val right_middle_offset: Int
)
