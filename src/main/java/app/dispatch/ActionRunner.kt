package app.dispatch

/**
 * Runs the given action; [kind] only tells which screen posted it.
 */
class ActionRunner(val kind: Int, val action: () -> Unit) : Runnable {
    /**
     * Every value of kind runs the same action, so kind never changes behaviour here.
     */
    override fun run() {
        when (kind) {
            0 -> {
                action()
            }
            1 -> {
                action()
            }
            else -> {
                action()
            }
        }
    }
}
