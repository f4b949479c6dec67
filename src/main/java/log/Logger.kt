package log

import android.util.Log

/**
 * Writes one message to the system log at the given android.util.Log priority (2 verbose to 7
 * assert), with the stack trace of t after it when there is one.
 */
object Logger {
    @JvmStatic
    fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        val text = if (t != null) message + "\n" + Log.getStackTraceString(t) else message
        Log.println(priority, tag, text)
    }
}
