/*
 * Data class grouping thirteen reassignable strings with four integer offsets; @Keep preserves its
 * class and member names through code shrinking.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class PluginMap constructor(
    var bg: String,
    var fg: String,
    var navigation1: String,
    var navigation2: String,
    var navigation4: String,
    var left_down: String,
    var left_middle: String,
    val left_middle_offset: Int,
    var left_up: String,
    var middle_down: String,
    val middle_down_offset: Int,
    var middle_up: String,
    val middle_up_offset: Int,
    var right_down: String,
    var right_middle: String,
    val right_middle_offset: Int,
    var right_up: String
)
