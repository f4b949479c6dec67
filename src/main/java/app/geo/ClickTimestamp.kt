package app.geo

/**
 * Shared click/lock state. While locked, losing window focus does not hide the home float window.
 */
object ClickTimestamp {
    @JvmField
    var locked = false
}
