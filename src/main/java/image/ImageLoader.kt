package image

import android.os.Handler
import core.ImageLoadTask
import java.util.concurrent.ExecutorService

/**
 * Runs image decoding on [executor] and hands the results to [handler]'s thread for display. One
 * instance is shared by the file lists through [instance]; its owner sets and clears both fields.
 */
class ImageLoader {

    @JvmField
    var executor: ExecutorService? = null

    @JvmField
    var handler: Handler? = null

    /**
     * Decodes on the executor's thread, then shows the bitmap (or the error image when decoding
     * gave nothing) on the handler's thread. Nothing is shown once the handler has been dropped.
     */
    inner class LoadRunnable(@JvmField val task: ImageLoadTask) : Runnable {
        override fun run() {
            val bitmap = try {
                task.load()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            val target = handler ?: return
            target.post {
                val request = task.request
                if (bitmap != null) {
                    request.display(bitmap)
                } else {
                    val displayer = task.imageCache.displayer
                    val error = displayer?.getPlaceholder(request, request.errorResId)
                    if (error != null) {
                        request.display(error)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var instance: ImageLoader? = null
    }
}
