package app.geo

/**
 * Shared click/lock state. While locked, losing window focus does not hide the home float window.
 */
object ClickTimestamp {
    @JvmField
    var locked = false

    /** currentTimeMillis of the last login QR update the login dialog accepted; 0 until the first. */
    @JvmField
    var lastTime = 0L
}
