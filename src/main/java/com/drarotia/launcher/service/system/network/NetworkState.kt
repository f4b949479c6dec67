package com.drarotia.launcher.service.system.network

import androidx.annotation.Keep
import com.blankj.utilcode.util.NetworkUtils

/**
 * Immutable pair of connection type and signal level from 0 to 5.
 */
@Keep
data class NetworkState(val type: NetworkUtils.NetworkType, val level: Int)
