/*
 * Whatever kind holds, run calls action once, on the thread that runs it.
 */
package app.theme3

/**
 * 执行传入的回调，kind 区分投递来源。
 */
class PortThemeActionRunnable(
    @JvmField val kind: Int,
    @JvmField val action: () -> Unit
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }

}
