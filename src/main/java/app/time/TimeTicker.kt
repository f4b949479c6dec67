package app.time

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Refreshes the time holder at every minute boundary, so minute clocks change on the minute even
 * where no ACTION_TIME_TICK receiver is registered. start() may be called more than once; the
 * ticking is scheduled only once.
 */
class TimeTicker(private val timeService: TimeViewModel) {

    private val handler = Handler(Looper.getMainLooper())
    private var started = false

    private val tick = object : Runnable {
        override fun run() {
            timeService.refreshTime()
            scheduleNext()
        }
    }

    fun start() {
        timeService.refreshTime()
        if (started) return
        started = true
        scheduleNext()
    }

    fun stop() {
        started = false
        handler.removeCallbacks(tick)
    }

    private fun scheduleNext() {
        val now = System.currentTimeMillis()
        val delay = 60_000L - now % 60_000L
        handler.postAtTime(tick, SystemClock.uptimeMillis() + delay)
    }
}
