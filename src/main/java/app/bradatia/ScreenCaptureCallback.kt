package app.bradatia

/**
 * Told by the LAN HTTP server when a page it serves asks whether the screen can be captured and
 * the answer is no.
 */
fun interface ScreenCaptureCallback {
    fun onScreenCaptureDisabled()
}
