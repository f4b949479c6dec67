/*
 * Collects timestamped action lines into one text buffer per action type, kept in a concurrent map
 * and started with a header on first use.
 */
package app.diagnostics

import com.blankj.utilcode.util.TimeUtils
import java.util.concurrent.ConcurrentHashMap

class ActionLog {
    var buffers = ConcurrentHashMap<String, StringBuffer>()
    var lastActionStr: String? = null

    fun log(actionType: String, actionStr: String) {
        try {
            // Only the last string is remembered, whatever its type, so a consecutive repeat is
            // dropped even when it arrives under another type.
            if (lastActionStr == actionStr) {
                return
            }
            lastActionStr = actionStr

            val buffer = buffers.getOrPut(actionType) { StringBuffer("\n*********\n$actionType:\n") }
                .append(TimeUtils.getNowString() + " " + actionStr)
                .append("\n")
            buffers[actionType] = buffer
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
