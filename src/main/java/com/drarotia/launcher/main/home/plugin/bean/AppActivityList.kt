/*
 * Immutable holder for a list of app activity items.
 */
package com.drarotia.launcher.main.home.plugin.bean

import androidx.annotation.Keep

@Keep
data class AppActivityList(
    val list: List<AppActivityItem>
)
