package login

/**
 * Told how a login dialog ended: onLoginSuccess once login info arrives, close when the dialog is
 * closed without it.
 */
fun interface LoginCallback {
    fun onLoginSuccess()

    fun close() {
    }
}
