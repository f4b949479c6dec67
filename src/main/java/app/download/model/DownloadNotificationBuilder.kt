package app.download.model

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Supplies DownloadService's notifications: the channel, a builder for each task, and the
 * builder's content for each state the task reports.
 */
interface DownloadNotificationBuilder {
    fun createNotificationBuilder(context: Context): NotificationCompat.Builder

    fun updateNotification(
        context: Context, taskName: String, builder: NotificationCompat.Builder,
        state: DownloadState
    )

    fun createNotificationChannel2(context: Context)
}
