/*
 * Sends text to the Android log at a chosen priority. printChunked breaks long text into
 * successive print calls of at most 3072 characters each.
 */
package app.log

import android.util.Log

object LogUtil {
    var enabled = false

    object Printer {
        @JvmStatic
        fun disable() {
            enabled = false
        }

        fun print(priority: Int, tag: String?, msg: String?) {
            if (msg == null) return

            // Priorities other than the four listed, such as Log.DEBUG or Log.ASSERT, go to Log.d.
            when (priority) {
                Log.VERBOSE -> Log.v(tag, msg)
                Log.INFO -> Log.i(tag, msg)
                Log.WARN -> Log.w(tag, msg)
                Log.ERROR -> Log.e(tag, msg)
                else -> Log.d(tag, msg)
            }
        }

        // Splits long messages into pieces of at most 3072 characters.
        fun printChunked(priority: Int, tag: String?, msg: String?) {
            // A null or empty tag or message logs nothing.
            if (tag.isNullOrEmpty() || msg.isNullOrEmpty()) return

            var message: String = msg
            // A 7000-character message logs as 3072, then 3072, then the remaining 856 characters.
            while (message.length > 3072) {
                val chunk = message.substring(0, 3072)
                message = message.replaceFirst(chunk, "")
                print(priority, tag, chunk)
            }

            print(priority, tag, message)
        }
    }
}
