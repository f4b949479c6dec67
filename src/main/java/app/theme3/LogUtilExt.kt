package app.theme3

import android.util.Log
import app.log.LogUtil

/**
 * Logs msg with the throwable's stack trace at error level, when logging is enabled.
 */
fun LogUtil.error(tag: String?, msg: String?, throwable: Throwable?) {
    if (!enabled) return
    LogUtil.Printer.print(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(throwable))
}
