/*
 * Relaunches MainActivity in a new task once the device finishes booting, and records a permission
 * log entry.
 */
package com.drarotia.launcher.main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.system.log.AppLogService

class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            // Any exception is swallowed; if starting the activity throws, the log record is
            // skipped.
            runCatching {
                Intent(context, MainActivity::class.java).run {
                    // A new task is required because the receiver's context is not an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(this)
                }
                AppLogService
                    .instance
                    .permissionInfo
                    .record(18, true)
            }
        }
    }
}
