package app.geo

/**
 * Shared click/lock state. While locked, losing window focus does not hide the home float window.
 */
object ClickTimestamp {
    @JvmField
    var locked = false

    /**
     * Lets OpenConfigManager load and refresh the open config; switched on by the plugin app
     * picker.
     */
    @JvmField
    var enabled = false

    /** currentTimeMillis of the last login QR update the login dialog accepted; 0 until the first. */
    @JvmField
    var lastTime = 0L
}
