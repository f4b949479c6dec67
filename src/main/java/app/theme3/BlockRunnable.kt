package app.theme3

/**
 * Wraps a lambda as a Runnable; run invokes the action whatever kind value is given.
 */
class BlockRunnable(val kind: Int, val action: () -> Unit): Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                action.invoke()
            }
            else -> {
                action.invoke()
            }
        }
    }

}
