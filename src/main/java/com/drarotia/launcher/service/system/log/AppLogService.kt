/*
 * Holds one instance each of four diagnostics collectors and writes their contents to log files
 * through LogFileWriter. The device reporter writes its own data, the action and permission
 * buffers are serialised here, and the package listing is collected once in the background.
 */
package com.drarotia.launcher.service.system.log

import android.text.TextUtils
import app.diagnostics.ActionLog
import app.diagnostics.BydInfo
import app.diagnostics.DeviceInfoReporter
import app.diagnostics.PermissionInfo
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.launch
import java.io.File

class AppLogService {

    companion object {
        /**
         * The instance is created lazily on first access and shared by the AppLog helpers.
         */
        val instance by lazy { AppLogService() }
    }

    val systemInfo = DeviceInfoReporter()
    val actionInfo = ActionLog()
    val permissionInfo = PermissionInfo()
    val bydInfo = BydInfo()

    /**
     * Each write is launched asynchronously, so this returns before any file exists on disk.
     */
    fun writeAll() {
        systemInfo.writeDeviceInfo()
        var sb = StringBuilder()
        // Each buffer entry becomes one "key:value" line; an empty buffer still writes
        // fo_action.txt, which then holds only the leading newline.
        actionInfo.buffers.forEach { entry ->
            sb.append(entry.key + ":" + entry.value)
            sb.append("\n")
        }
        LogFileWriter.writeFile("fo_action.txt", sb.toString())

        val permissionBuffer = permissionInfo.bufferStr
        // The permission file is skipped when that buffer is null or empty.
        if (!TextUtils.isEmpty(permissionBuffer)) {
            LogFileWriter.writeFile("fo_permission.txt", permissionBuffer.toString())
        }

        if (!File("fo_byd.txt").exists()) {
            // runCatching only guards the launch call, not errors thrown inside the coroutine.
            runCatching {
                CommonScope.scope().launch {
                    bydInfo.initBydInfo()
                }
            }
        }
    }
}
