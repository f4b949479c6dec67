/*
 * Picks the source of byte totals once, when the lazy singleton is first built. It uses
 * TrafficStats when both of its received and transmitted totals are positive, otherwise the
 * interface stats file if it exists and is readable, and otherwise no source (NONE_READER). totals
 * is the array that TrafficStatsManager sums the file columns into.
 */
package com.drarotia.launcher.service.system.network.traffic

import android.net.TrafficStats
import java.io.File

/**
 * Description: 流量数据读取类
 */
class TrafficTotalReader {
    var mode = -1
    var totals: LongArray? = null

    /**
     * 0: TrafficStatsReader
     * 1: IfaceStatReader
     */
    init {
        mode = NONE_READER
        if (TrafficStats.getTotalRxBytes() > 0 && TrafficStats.getTotalTxBytes() > 0) {
            mode = TRAFFIC_STATS_READER
        } else {
            val file = File(IFACE_STAT_PATH)
            if (file.exists() && file.canRead()) {
                mode = IFACE_STAT_READER
                totals = LongArray(2)
            }
        }
    }

    companion object {
        /**
         * 流量读取文件路径
         */
        const val IFACE_STAT_PATH = "/proc/net/xt_qtaguid/iface_stat_fmt"

        const val NONE_READER = -1

        const val TRAFFIC_STATS_READER = 0

        const val IFACE_STAT_READER = 1

        /**
         * 获取单例方法
         */
        val instance by lazy {
            TrafficTotalReader()
        }
    }
}
