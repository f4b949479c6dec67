/*
 * Immutable record of a banner, package name and type string.
 */
package com.drarotia.launcher.main.home.plugin.bean

import androidx.annotation.Keep

@Keep
data class AppActivityItem(
    val banner: String,
    val package_name: String,
    val type: String
)
