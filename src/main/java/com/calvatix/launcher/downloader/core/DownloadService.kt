/*
 * Keeps download progress visible as notifications. Each start intent names a task, which is read
 * from the repo cache or loaded into it. For the showNotification action, one coroutine per task
 * collects that task's state. Downloading states refresh the task's notification, while the
 * canceled, paused, completed, queued and failed states post one last update and then drop the
 * task's builder, job and id and cancel its notification. The service enters the foreground on the
 * first notification posted while foregroundId is 0. It leaves the foreground when a notification
 * is cancelled and no task ids remain. All of this state is touched from the main thread or
 * MainScope.
 */
package com.calvatix.launcher.downloader.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import app.download.model.DownloadState
import app.download.model.DownloadNotificationBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.LauncherHelper

class DownloadService : Service() {

    /**
     * Pending job that removes the placeholder notification posted by ensureStartForeground.
     */
    private var ensureForegroundJob: Job? = null
    /**
     * True after startForeground; it is reset only by cancelNotification when no task ids remain.
     */
    private var isForeground = false
    /**
     * The id passed to startForeground, or 0 when there is none; showNotification starts the
     * foreground only while this is 0.
     */
    private var foregroundId = 0
    /**
     * Counter shared by placeholder and task notifications: it is incremented before use and
     * wraps, e.g. 2099 becomes 2100, which resets it to 2000.
     */
    private var nextNotificationId = 2000
    private val taskJobs = HashMap<String, Job>()
    private val notificationIds = HashMap<String, Int>()
    /**
     * Builders are reused across updates of the same task, so its setWhen time stays fixed.
     */
    private val notificationBuilders = HashMap<String, NotificationCompat.Builder>()
    private val scope = MainScope()

    /**
     * If onCreate returns without setting this, onStartCommand ignores every start.
     */
    private lateinit var notificationBuilder: DownloadNotificationBuilder

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // If no DownloadNotificationBuilder is configured or channel setup throws, the service stops
        // itself. The return exits onCreate directly.
        runCatching {
            notificationBuilder = LauncherHelper.config.notificationBuilder ?: run {
                stopSelf()
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channel setup reads the builder from the config again rather than using the
                // stored field.
                LauncherHelper.config.notificationBuilder?.createNotificationChannel2(this)
            }
        }.onFailure {
            stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!::notificationBuilder.isInitialized) return START_NOT_STICKY
        // Runs before the intent is checked, so even a start with a null intent posts a foreground
        // notification.
        ensureStartForeground()
        intent ?: return START_NOT_STICKY

        intent.getStringExtra("extra.taskName")?.let { name ->
            // 动态获取对应 DownloadTask
            if (!DownloadTaskRepo.getCache().containsKey(name)) {
                DownloadTaskRepo.findTask(name)?.let {
                    DownloadTaskRepo.getCache()[name] = it
                }
            }
            val task = DownloadTaskRepo.getCache()[name] ?: return START_NOT_STICKY
            intent.action?.let {
                when (it) {
                    "action.showNotification" -> {
                        // One collector per task name: a repeated showNotification does nothing
                        // while that task's job is still stored.
                        if (taskJobs[name] == null) {
                            taskJobs[name] = scope.launch {
                                task.state.collect { state ->
                                    when (state) {
                                        is DownloadState.Canceled,
                                        is DownloadState.Paused,
                                        is DownloadState.Completed,
                                        is DownloadState.Queued,
                                        is DownloadState.Failed -> {
                                            updateNotification(
                                                this@DownloadService,
                                                name,
                                                state
                                            )
                                            // 取消通知
                                            notificationBuilders.remove(name)
                                            // This cancels the collector that is running this
                                            // code, but the calls after it don't suspend, so the
                                            // cleanup still finishes. The id is removed before
                                            // cancelNotification runs, so the last task's cancel
                                            // sees an empty map and leaves the foreground.
                                            taskJobs.remove(name)?.cancel()
                                            notificationIds.remove(name)?.also { id ->
                                                cancelNotification(id)
                                            }
                                        }
                                        is DownloadState.Downloading -> {
                                            updateNotification(this@DownloadService, name, state)
                                        }

                                        else -> {

                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }

                // Called again after the action; it returns at once when the service is already in
                // the foreground.
                ensureStartForeground()
            }
        }

        return START_NOT_STICKY
    }


    /**
     * When the service is not in the foreground, posts a generic notification under a fresh id;
     * showNotification turns that into the foreground notification. Removal of the notification is
     * scheduled 200 ms later.
     */
    private fun ensureStartForeground() {
        if (isForeground) {
            return
        }
        ++nextNotificationId
        if (nextNotificationId >= 2100) nextNotificationId = 2000
        val id = nextNotificationId
        val notification =
            notificationBuilder.createNotificationBuilder(this).build()
        showNotification(id, notification)
        // 延迟取消
        if (ensureForegroundJob?.isActive != true) {
            ensureForegroundJob = scope.launch {
                delay(200L)
                cancelNotification(id)
            }
        }
    }

    private fun cancelNotification(id: Int) {
        LauncherHelper.config.logger("cancelNotification $id", null)
        // With no task ids left, the service leaves the foreground and removes its notification.
        // Otherwise foregroundId is cleared only when it matches, so the next posted notification
        // becomes the foreground one.
        if (notificationIds.isEmpty()) {
            isForeground = false
            stopForeground(true)
            foregroundId = 0
        } else if (id == foregroundId) {
            foregroundId = 0
        }
        NotificationManagerCompat.from(this)
            .cancel(id)
    }

    @SuppressLint("MissingPermission")
    private fun showNotification(id: Int, notification: Notification) {
        if (foregroundId == 0) {
            startForeground(id, notification)
            foregroundId = id
            isForeground = true
        }
        // Any exception thrown by notify is swallowed.
        runCatching {
            NotificationManagerCompat.from(this)
                .notify(id, notification)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops every state collector and any pending placeholder removal.
        scope.cancel()
    }

    companion object {
        private const val DEFAULT_ID = 0

        /**
         * Finds or creates the task's builder and id, lets the configured
         * DownloadNotificationBuilder apply the state to the builder, then builds and posts the
         * notification. It works on the given service's private maps and counter.
         */
        fun updateNotification(
            service: DownloadService,
            taskName: String,
            state: DownloadState
        ) {
            with(service) {
                val builder = notificationBuilders[taskName] ?: run {
                    // From KitKat on, the builder is seeded from the configured base notification;
                    // below that it starts from the DownloadNotification channel id alone.
                    val b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        val notification =
                            notificationBuilder.createNotificationBuilder(this).build()
                        NotificationCompat.Builder(this, notification)
                    } else {
                        NotificationCompat.Builder(this, "DownloadNotification")
                    }
                    b.setWhen(System.currentTimeMillis())
                        .also {
                            notificationBuilders[taskName] = b
                        }
                }
                // A new task takes the next id from the shared counter, which wraps the same way
                // as in ensureStartForeground.
                val notificationId = notificationIds[taskName] ?: run {
                    ++nextNotificationId
                    if (nextNotificationId >= 2100) {
                        nextNotificationId = 2000
                    }
                    nextNotificationId.also {
                        notificationIds[taskName] = it
                    }
                }
                notificationBuilder.updateNotification(this, taskName, builder, state)
                val notification = builder.build()
                LauncherHelper.config.logger(
                    "updateNotification $notificationId $taskName",
                    null
                )
                showNotification(notificationId, notification)
            }

        }


    }
}
