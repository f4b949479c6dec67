/*
 * Extension functions on Sfgj.AppInfo drive per-package download tasks: each looks up a task by
 * package name, fills DownloadTaskRepo's cache from findTask when the key is missing, then starts,
 * stops, deletes or installs it, or maps its state to a BtnState. A null package name becomes the
 * empty-string key. Coroutine work runs on one shared main-dispatcher scope whose SupervisorJob
 * keeps one failed launch from cancelling the others.
 */
package com.drarotia.launcher.main.widgets.download.ex

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.sf.base.sfgj.Sfgj
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import app.util.LauncherHelper
import app.download.model.DownloadState
import app.download.model.FileDownloadInfo
import app.download.model.NewTaskCmd
import download.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

/**
 * Holds at most one state collector Job per task name, so watchState can cancel a collector before
 * replacing it.
 */
private val stateCollectors = HashMap<String, Job>()

/**
 * A null callback returns before the map is touched, so an existing collector keeps running. A
 * null task cancels and removes the old collector without adding a new one.
 */
private fun watchState(taskName: String, task: DownloadTask?, stateChange: ((DownloadState) -> Unit)?) {
    if (stateChange == null) return
    stateCollectors.remove(taskName)?.cancel()
    if (task == null) return
    stateCollectors[taskName] = task.register(stateChange)
}


/**
 * Runs on the caller's thread. Queued and Downloading both show as Downloading, while any other
 * state, or no task at all, shows as Download.
 */
fun Sfgj.AppInfo.getBtnState(): BtnState {
    val taskName: String = packageName
    // Load the task into the repo cache if it is not there yet
    if (!DownloadTaskRepo.getCache().containsKey(taskName)) {
        DownloadTaskRepo.findTask(taskName)?.let { DownloadTaskRepo.getCache()[taskName] = it }
    }
    val task = DownloadTaskRepo.getCache()[taskName]
    return when (task?.state?.value) {
        is DownloadState.Downloading -> BtnState.Downloading
        is DownloadState.Completed -> BtnState.Complete
        is DownloadState.Queued -> BtnState.Downloading
        else -> BtnState.Download
    }
}

/**
 * Installs only from the path of the first file item. If no task is found, or it has no items,
 * nothing happens.
 */
fun install(packageName: String?) {
    val taskName = packageName ?: ""
    if (!DownloadTaskRepo.getCache().containsKey(taskName)) {
        DownloadTaskRepo.findTask(taskName)?.let { DownloadTaskRepo.getCache()[taskName] = it }
    }
    DownloadTaskRepo.getCache()[taskName]?.let { task ->
        task.getFileItems().getOrNull(0)?.let { item ->
            AppUtils.installApp(item.filePath)
        }
    }
}


fun Sfgj.AppInfo.download(stateChange: ((DownloadState) -> Unit)?): Job {
    return scope.launch {
        // An existing task is reused. Otherwise a task is created with a single file named after
        // the md5, or after the package name if there is no md5, so md5 "abc" gives "abc.apk".
        val task = LauncherHelper.getDownloadTask(packageName ?: "")
            ?: LauncherHelper.createDownloadTask(
                NewTaskCmd(
                    taskName = this@download.packageName ?: "",
                    filesInfo = arrayListOf(
                        FileDownloadInfo(
                            downloadUrl = this@download.downloadUrl ?: "",
                            fileName = "${this@download.fileMd5 ?: "${this@download.packageName ?: ""}"}.apk",
                            fileSize = this@download.fileSize,
                            md5 = this@download.fileMd5 ?: ""
                        )
                    ), extra = EncodeUtils.base64Encode2String(
                        Sfgj.AppInfo.newBuilder().also {
                            // Only these four fields go into the AppInfo that is serialised and
                            // base64-encoded as the task's extra.
                            it.icon = this@download.icon
                            it.id = this@download.id
                            it.packageName = this@download.packageName
                            it.title = this@download.title
                        }.build().toByteArray()
                    )
                )
            )
        task.start(false)
        // Each call replaces the earlier state collector for this package.
        watchState(this@download.packageName ?: "", task, stateChange)
    }
}


fun Sfgj.AppInfo.pause(stateChange: ((DownloadState) -> Unit)?): Job {
    return scope.launch {
        val taskName = packageName ?: ""
        if (!DownloadTaskRepo.getCache().containsKey(taskName)) {
            DownloadTaskRepo.findTask(taskName)?.let { DownloadTaskRepo.getCache()[taskName] = it }
        }
        val task = DownloadTaskRepo.getCache()[taskName]
        task?.stop()
        // If no task is found, the previous collector for this package is cancelled and none
        // replaces it.
        watchState(taskName, task, stateChange)
    }
}


fun Sfgj.AppInfo.reDownload() {
    scope.launch {
        val taskName = packageName ?: ""
        if (!DownloadTaskRepo.getCache().containsKey(taskName)) {
            DownloadTaskRepo.findTask(taskName)?.let { DownloadTaskRepo.getCache()[taskName] = it }
        }
        DownloadTaskRepo.getCache()[taskName]?.delete(true)
        // Passing null leaves stateCollectors unchanged. download launches its own coroutine, so
        // this coroutine does not wait for the new task to start.
        download(null)
    }
}

fun Sfgj.AppInfo.register(stateChange: (DownloadState) -> Unit): Job {
    // The returned Job completes once the collector is launched. The collector runs in its own
    // coroutine on scope, so cancelling this Job does not stop it, and it is not stored in
    // stateCollectors.
    return scope.launch {
        val taskName = this@register.packageName ?: ""
        if (!DownloadTaskRepo.getCache().containsKey(taskName)) {
            DownloadTaskRepo.findTask(taskName)?.let { DownloadTaskRepo.getCache()[taskName] = it }
        }
        val task = DownloadTaskRepo.getCache()[taskName] ?: return@launch
        task.register(stateChange)

    }
}

fun DownloadTask.register(stateChange: (DownloadState) -> Unit): Job {
    // Forwards every emitted state until the returned Job is cancelled or the flow completes.
    return scope.launch {
        state.collect {
            stateChange.invoke(it)
        }
    }
}

/**
 * Fire-and-forget. No Job is returned, so the caller cannot cancel or await the action.
 */
fun runDownloadAction(action: (suspend () -> Unit)) {
    scope.launch {
        action.invoke()
    }
}
