/*
 * Immutable holder for a list of app activity lists.
 */
package com.drarotia.launcher.main.home.plugin.bean

import androidx.annotation.Keep

@Keep
data class AppActivity(
    val apps: List<AppActivityList>
)
