/*
 * Keep-annotated data holder with two mutable String background fields, bg1_1 and bg1_3.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class PluginBg(
    var bg1_1: String,
    var bg1_3: String
)
