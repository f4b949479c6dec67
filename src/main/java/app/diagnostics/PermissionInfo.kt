package app.diagnostics

import com.blankj.utilcode.util.TimeUtils

/**
 * Permission results as they come, one "time code:granted" line each; AppLogService.writeAll
 * writes them to fo_permission.txt.
 */
class PermissionInfo {
    val bufferStr = StringBuffer()

    fun record(code: Int, granted: Boolean) {
        bufferStr.append(TimeUtils.getNowString() + " " + code + ":" + granted).append("\n")
    }
}
