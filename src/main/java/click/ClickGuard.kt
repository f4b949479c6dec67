package click

import android.os.SystemClock

/**
 * The one tap debounce every screen uses: a tap that comes less than [MIN_CLICK_INTERVAL] ms after
 * the last accepted tap is reported as too fast, and the caller drops it. Only accepted taps move
 * the window, so a burst of taps lets the first one through and drops the rest. The window is
 * shared by all views. The other check names are the same check under the names callers use.
 */
object ClickGuard {

    const val MIN_CLICK_INTERVAL = 500L

    /** elapsedRealtime of the last accepted tap; 0 until the first one. */
    private var lastClickTime = 0L

    /** True when this tap comes within the window of the last accepted one. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) return true
        lastClickTime = now
        return false
    }

    @JvmStatic
    fun isBlocked(): Boolean = isFastClick()

    @JvmStatic
    fun isRepeatClick(): Boolean = isFastClick()

    @JvmStatic
    fun isDebounced(): Boolean = isFastClick()

    @JvmStatic
    fun isClickBlocked(): Boolean = isFastClick()

    @JvmStatic
    fun isClickIntervalTooShort(): Boolean = isFastClick()

    @JvmStatic
    fun isDoubleClick(): Boolean = isFastClick()

    @JvmStatic
    fun isBlockedByFastClick(): Boolean = isFastClick()

    @JvmStatic
    fun guard(): Boolean = isFastClick()
}
