package app.geo

import android.util.Log

/**
 * Records a failure that the caller handles by carrying on: which component (module) and which
 * step (action) threw, with the stack trace, in the error log.
 */
object ErrorReporter {
    @JvmStatic
    fun report(module: String, action: String, e: Throwable) {
        Log.e("ErrorReporter", "$module/$action failed", e)
    }
}
