/*
 * Sets up the downloader and removes downloaded files for apps that become installed. init builds
 * a DownloadConfig that saves into a "Download" folder under the external cache. It stores that
 * config and a DownloadTaskManager in LauncherHelper, then observes the installed-app list for the
 * life of the process. On each change, a coroutine deletes every download task whose name matches
 * an installed package. DownloadNotifier supplies the notification channel and builder, and starts
 * install when a task reaches Completed.
 */
package com.drarotia.launcher.main.widgets.download.biz

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.download.model.DownloadConfig
import app.download.model.DownloadState
import app.download.model.DownloadNotificationBuilder
import app.observer.PluginObserver
import app.util.LauncherHelper
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.widgets.download.ex.install
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import com.calvatix.launcher.downloader.core.DownloadTaskManager
import kotlinx.coroutines.launch
import java.io.File

object DownloadInitHelper {

    fun init(app: Application) {
        val downloadRelativeDir: String = File(app.externalCacheDir, "Download").absolutePath
        // Download logging is disabled
        val logger: (String, Throwable?) -> Unit = { _, _ -> }
        val config = DownloadConfig(
            application = app,
            saveDir = downloadRelativeDir,
            logger = logger,
            notificationBuilder = DownloadNotifier()
        )
        // Only the first call sets the config and manager, so the worker count comes from
        // whichever config arrived first; later configs are dropped.
        if (LauncherHelper.downloadConfig == null) {
            LauncherHelper.downloadConfig = config
            LauncherHelper.downloadTaskManager =
                DownloadTaskManager(workerCount = config.maxTask)
        }

        // 监听应用安装，删除对应下载文件
        LocalAppService.getInstance().allAppsData.observeForever(PluginObserver(25) { value ->
            @Suppress("UNCHECKED_CAST") val installApps = value as List<LocalAppInfo>?
            if (installApps != null) CommonScope.scope().launch {
                // toList iterates a snapshot, so tasks removed by delete do not change the
                // collection being walked.
                LauncherHelper.getAllDownloadTasks().toList().forEach { dt ->
                    // 已安装应用的下载文件移除
                    if (installApps.any { it.pkg == dt.name }) {
                        dt.delete(deleteFiles = true)
                    }
                }
            }
        })
    }

    /**
     * All three hooks use the same channel id, so the builder's channel and the created channel
     * must stay in step.
     */
    internal class DownloadNotifier : DownloadNotificationBuilder {

        override fun createNotificationBuilder(context: Context): NotificationCompat.Builder {
            return NotificationCompat.Builder(context, "CalvatixCarDownloadChannel").apply {
                setSmallIcon(R.mipmap.ic_launcher)
                setChannelId("CalvatixCarDownloadChannel")
            }
        }

        override fun updateNotification(
            context: Context, taskName: String, builder: NotificationCompat.Builder,
            state: DownloadState
        ) {
            // The title is the same for every state; only Completed triggers install, with
            // taskName passed unchanged.
            builder.setContentTitle("下载服务运行中")
            if (state is DownloadState.Completed) {
                install(taskName)
            }
        }

        override fun createNotificationChannel2(context: Context) {
            // Notification channels exist only from API 26, so older versions skip creation.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            // The channel is created only when it is missing, with low importance so its
            // notifications make no sound.
            if (NotificationManagerCompat.from(context)
                    .getNotificationChannel("CalvatixCarDownloadChannel") == null
            ) {
                NotificationManagerCompat.from(context).createNotificationChannel(
                    NotificationChannel(
                        "CalvatixCarDownloadChannel",
                        context.getString(R.string.notification_channel_name),
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }
        }
    }
}
