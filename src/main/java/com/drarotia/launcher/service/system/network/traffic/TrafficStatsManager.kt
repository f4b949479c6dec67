/*
 * Turns cumulative byte totals into a per-second [received, transmitted] speed pair, published
 * through the speed LiveData and the optional callback. The totals come from TrafficTotalReader,
 * either from TrafficStats or by summing columns of the interface stats file. A main-looper
 * Handler drives sampling: message 13 takes one 1-second sample, and message 10 takes a 3-second
 * sample and re-posts itself every 3000 ms. updateTraffic resets the baseline and schedules both
 * messages, and networkObserver stops or restarts that cycle as connectivity changes.
 */
package com.drarotia.launcher.service.system.network.traffic

import android.net.TrafficStats
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.service.system.network.NetworkState
import com.blankj.utilcode.util.FileIOUtils

class TrafficStatsManager {
    /**
     * 网速数据
     */
    val speed = MutableLiveData<LongArray>()

    /**
     * The same LiveData object as speed, under a second name.
     */
    val speedData: MutableLiveData<LongArray> = speed

    var handlerThread: HandlerThread? = null
    lateinit var handler: Handler

    /**
     * 上次流量数据
     */
    private var lastTotals: LongArray? = null

    val pollTask = Observer<Int> {
        when (it) {
            13 -> updateSpeed(1)
            10 -> {
                updateSpeed(3)
                handler.sendEmptyMessageDelayed(10,
                    3000)
            }
        }
    }


    init {
        // Bound to the main looper, so updateSpeed, and the LiveData value it sets, runs on the
        // main thread, which setting a LiveData value requires.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    10 -> {
                        updateSpeed(3)
                        // The chain ends only when removeMessages(10) is called.
                        sendEmptyMessageDelayed(10, 3000)
                    }
                    13 -> {
                        updateSpeed(1)
                    }
                }
            }
        }
    }

    /**
     * 按周期（秒）计算网速
     */
    private fun updateSpeed(period: Int) {
        val reader = TrafficTotalReader.instance
        if (reader.mode == TrafficTotalReader.IFACE_STAT_READER) {
            if (reader.totals == null) {
                reader.totals = LongArray(2)
            }
            // Both sums restart from zero because every line of the file is added up again on each
            // pass.
            reader.totals!![1] = 0L
            reader.totals!![0] = reader.totals!![1]
            val contentLines = FileIOUtils.readFile2List(TrafficTotalReader.IFACE_STAT_PATH,
                "utf-8")
            if (contentLines != null) {
                for (line in contentLines) {
                    try {
                        val fields = line.split(Regex("\\s+"))
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Lines with four or fewer columns are skipped. A line whose column 1 or 3
                        // isn't a number throws in toLong and is dropped by the catch.
                        if (fields.size > 4) {
                            reader.totals!![0] += fields[1].toLong()
                            reader.totals!![1] += fields[3].toLong()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        val total = LongArray(2)
        // With NONE_READER both totals are 0, so every speed is 0.
        total[0] = when (reader.mode) {
            TrafficTotalReader.TRAFFIC_STATS_READER -> TrafficStats.getTotalRxBytes()
            TrafficTotalReader.IFACE_STAT_READER -> reader.totals!![0]
            else -> 0L
        }
        total[1] = when (reader.mode) {
            TrafficTotalReader.TRAFFIC_STATS_READER -> TrafficStats.getTotalTxBytes()
            TrafficTotalReader.IFACE_STAT_READER -> reader.totals!![1]
            else -> 0L
        }

        // 秒网速变化数据
        var speed: LongArray? = null
        val lastTotals = lastTotals
        // The first sample after a reset only records the baseline and reports 0 for both
        // directions.
        if (lastTotals == null) {
            // Cloned, so the later arraycopy writes into a separate array and not into total.
            this.lastTotals = total.clone()
            speed = LongArray(2)
            speed[0] = 0
            speed[1] = 0
        } else {
            speed = LongArray(2)
            // The delta is divided by the period in seconds; e.g. received totals of 10,000 and
            // then 13,000 on message 10 give 3,000 / 3 = 1,000 bytes per second.
            speed[0] = Math.abs(total[0] - lastTotals[0]) / period
            speed[1] = Math.abs(total[1] - lastTotals[1]) / period
            System.arraycopy(total, 0, this.lastTotals, 0, 2)
        }
        this.speed.value = speed
        callback?.invoke(speed)
    }

    /** Also told each new speed sample while set; the utilities page clears it when it closes. */
    var callback: ((LongArray) -> Unit)? = null

    /**
     * Starts sampling afresh: the current totals become the baseline (the speed shows 0), one
     * sample follows after a second (message 13), and the 3-second polling (message 10) after that.
     */
    fun updateTraffic() {
        // Clearing pending messages first keeps a repeated call from running two message-10
        // chains.
        handler.removeMessages(13)
        handler.removeMessages(10)
        lastTotals = null
        updateSpeed(1)
        handler.sendEmptyMessageDelayed(13, 1000)
        // Message 13 fires at 1 s and divides by 1; the first message 10 comes 3 s later, matching
        // its divisor of 3.
        handler.sendEmptyMessageDelayed(10, 4000)
    }

    /**
     * Follows the network state: without a connection the polling stops and the speed shows 0;
     * once connected again, sampling starts afresh.
     */
    val networkObserver = Observer<NetworkState> { state ->
        if (state == null || state.type == NetworkUtils.NetworkType.NETWORK_NO) {
            handler.removeMessages(13)
            handler.removeMessages(10)
            speed.value = longArrayOf(0, 0)
        } else if (!handler.hasMessages(10) && !handler.hasMessages(13)) {
            updateTraffic()
        }
    }

    companion object {
        /**
         * 获取单例方法
         */
        val instance by lazy {
            TrafficStatsManager()
        }
    }
}
