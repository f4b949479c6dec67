/*
 * Bundles download settings in read-only properties; notifyRate defaults to 1000, maxTask to 2,
 * showHttpLog to false.
 */
package app.download.model

import android.app.Application

data class DownloadConfig (
    val application: Application,
    val saveDir: String,
    val notifyRate: Long = 1000,
    val maxTask: Int = 2,
    val logger: (String,Throwable?)->Unit,
    val showHttpLog: Boolean = false,
    val notificationBuilder: DownloadNotificationBuilder?
)
