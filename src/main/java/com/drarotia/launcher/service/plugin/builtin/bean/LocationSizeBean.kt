package com.drarotia.launcher.service.plugin.builtin.bean

import androidx.annotation.Keep

/**
 * A float map window's position and size in pixels.
 */
@Keep
data class LocationSizeBean(val x: Int, val y: Int, val width: Int, val height: Int)
