/*
 * Data class holding two reassignable strings; @Keep stops shrinkers from renaming it.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class PluginFg constructor(
    var fg1_1: String,
    var fg1_3: String
)
