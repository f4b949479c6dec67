/*
 * Starts plugin app downloads, installs a finished download's first file, and mirrors a task's
 * state onto a progress bar that is the first child of a FrameLayout. download looks up or creates
 * the task for the app's package, then starts it and binds progress through register. register
 * loads the task into the repository cache before collecting its state. All work runs on one
 * shared main-thread scope.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.dialog

import android.widget.FrameLayout
import android.widget.ProgressBar
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.main.widgets.download.ex.register as collectState
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import app.download.model.DownloadState
import app.download.model.FileDownloadInfo
import app.download.model.NewTaskCmd
import app.util.LauncherHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.util.ui.hideGone
import app.util.ui.showView

class PluginAppDownloadManager {

    /**
     * Main dispatcher keeps view updates in the state callbacks on the UI thread, and
     * SupervisorJob stops one failed launch from cancelling the others.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    private fun LocalAppInfo.getDownloadTask(): DownloadTaskImpl {
        // Reuses the task for this package, or creates one with a single file, downloadUrl saved
        // as "<pkg>.apk".
        return LauncherHelper.getDownloadTask(pkg) ?: LauncherHelper.createDownloadTask(
                NewTaskCmd(
                        pkg,
                        arrayListOf(
                                FileDownloadInfo(
                                        downloadUrl, "$pkg.apk"
                                )
                        ),
                        ""
                )
        )
    }

    fun bindProgress(
            appInfo: LocalAppInfo,
            progressWrap: FrameLayout,
    ) {
        // The wrap's first child must be a ProgressBar, or this cast throws.
        val progressBar = progressWrap.getChildAt(0) as ProgressBar
        register(appInfo.pkg) { state ->

            when (state) {
                is DownloadState.Downloading -> {
                    progressWrap.showView()
                    val progress = state.progress
                    // Skips the update while the total is unknown, which avoids dividing by zero;
                    // 512 of 2048 bytes gives 25.
                    if (progress.total > 0L) {
                        progressBar.progress = ((progress.downloaded.toFloat() / progress.total) * 100).toInt()
                    }
                }

                is DownloadState.Completed -> {
                    progressWrap.showView()
                    // Leaves the bar at 100 rather than at the last partial value before hiding.
                    progressBar.progress = 100
                    progressWrap.hideGone()
                }

                is DownloadState.Failed -> {
                    progressWrap.hideGone()
                }

              else -> {}
            }

        }
    }

    // Loads the task into the repository if it is not cached yet, then forwards its state changes.
    private fun register(packageName: String, stateChange: (DownloadState) -> Unit) {
        scope.launch {
            val taskName = packageName ?: ""
            // Looks the task up only when it is not cached; if none is found, nothing is collected
            // below.
            if (!DownloadTaskRepo.getCache().containsKey(taskName)) {
                val loadedTask = DownloadTaskRepo.findTask(taskName)
                if (loadedTask != null) {
                    DownloadTaskRepo.getCache()[taskName] = loadedTask
                }
            }
            DownloadTaskRepo.getCache()[taskName]?.collectState(stateChange)
        }
    }

    fun download(appInfo: LocalAppInfo, progressWrap: FrameLayout, progressBar: ProgressBar) {
        scope.launch {
            // A task created here reads as Downloading until it starts.
            val isNew = LauncherHelper.getDownloadTask(appInfo.pkg) == null
            val downloadTask = appInfo.getDownloadTask()
            when (downloadTask.state.value) {
                is DownloadState.Completed -> {
                    // A completed task with no file item falls through and is started again.
                    val fileItem = downloadTask.getFileItems().getOrNull(0)
                    if (fileItem != null) {
                        AppUtils.installApp(fileItem.filePath)
                        return@launch
                    }
                }

                is DownloadState.Downloading -> {
                    // An existing task that is already downloading is not started a second time.
                    if (!isNew) return@launch
                }

                else -> {}
            }
            // This lookup now finds the task obtained above.
            appInfo.getDownloadTask().start(false)
            bindProgress(appInfo, progressWrap)

            progressWrap.showView()
            progressBar.progress = 0
        }
    }

    /**
     * As [download], with the progress bar that [bindProgress] also uses: the wrap's first child.
     */
    fun download(appInfo: LocalAppInfo, progressWrap: FrameLayout) {
        download(appInfo, progressWrap, progressWrap.getChildAt(0) as ProgressBar)
    }

    companion object {
        val instance by lazy { PluginAppDownloadManager() }
    }
}
