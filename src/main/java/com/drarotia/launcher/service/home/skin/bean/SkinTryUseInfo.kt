/*
 * Immutable record of one skin trial: theme goods id, screen type, layout, portrait and landscape
 * ids, start timestamp and trial duration.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class SkinTryUseInfo(
    val themeGoodsId: Int,
    val screenType: Int,
    val layoutName: String,
    val portId: Int,
    val landId: Int,
    val startTimestamp: Long,
    val trialDuration: Long
)
