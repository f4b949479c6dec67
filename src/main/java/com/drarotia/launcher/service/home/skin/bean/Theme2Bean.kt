/*
 * Pairs optional portrait and landscape settings for one theme, and either one may be null.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class Theme2Bean(
    val portBean: Theme2PortBean?,
    val landBean: Theme2LandBean?
)
