/*
 * Pairs an optional portrait and landscape configuration; either may be null.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class Theme1Bean(
    val portBean: Theme1PortBean?,
    val landBean: Theme1LandBean?
)
