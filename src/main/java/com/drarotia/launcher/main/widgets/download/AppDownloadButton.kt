/*
 * Shows one app's action button with a progress bar and turns a click into run, download, pause or
 * install. updateButton picks the state: an installed copy at or above the wanted version code
 * means run. Otherwise getButtonState reads the app's download task from DownloadTaskRepo's cache,
 * loading it first if absent, and sets label and progress. The click listener is rebuilt on each
 * update and acts on the state captured then. Subscribing to LocalAppService's app list refreshes
 * the button on each emission, and detaching clears appInfo and cancels checkJob.
 */
package com.drarotia.launcher.main.widgets.download

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcherv4.R
import com.drarotia.launcher.databinding.LayoutAppDownloadBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.main.widgets.download.ex.BtnState
import com.drarotia.launcher.main.widgets.download.ex.download
import com.drarotia.launcher.main.widgets.download.ex.install
import com.drarotia.launcher.main.widgets.download.ex.pause
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.system.log.AppLogService
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import click.ClickGuard
import kotlinx.coroutines.Job
import app.launch.openApp
import app.download.model.DownloadState
import app.util.ui.PackageVersion
import app.util.ui.pxForView

class AppDownloadButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseLifecycleView(context, attrs) {

    val binding = LayoutAppDownloadBinding.inflate(LayoutInflater.from(context), this, true)
    var appInfo: Sfgj.AppInfo? = null
    /**
     * Holds the immediate flag from bindApp that later refreshes reuse; init and
     * onDetachedFromWindow set it to true.
     */
    var attached = false
    /**
     * Job from the last download or pause call, cancelled before a new one starts and on bind,
     * attach and detach.
     */
    private var checkJob: Job? = null
    var immediateDownload: Boolean = false

    init {
        // Styleable index 0 is read as the text size in pixels, defaulting to pxForView(12, this).
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AppDownloadButton)
        binding.button.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ta.getDimensionPixelOffset(0, pxForView(12, this)).toFloat()
        )
        ta.recycle()
        attached = true
    }

    /**
     * Queued tasks map to Downloading like running ones, so a click pauses either; no task at all
     * maps to Download.
     */
    fun getButtonState(app: Sfgj.AppInfo, immediate: Boolean): BtnState = binding.run {
        val packageName = app.packageName
        // 缓存中没有该任务时先从仓库加载
        if (!DownloadTaskRepo.getCache().containsKey(packageName)) {
            val loadedTask = DownloadTaskRepo.findTask(packageName)
            if (loadedTask != null) {
                DownloadTaskRepo.getCache()[packageName] = loadedTask
            }
        }
        val task = DownloadTaskRepo.getCache()[packageName]
        val state: DownloadState? = task?.state?.value
        // Progress uses raw byte counts: 3_000_000 of 6_000_000 shows the bar half full.
        if (state is DownloadState.Downloading){
            AppLogService.instance.actionInfo.log("type_app_center", "下载${app.packageName}")
            button.text = context.getString(R.string.app_download_pause)
            progress.progress = state.progress.downloaded.toInt()
            progress.max = state.progress.total.toInt()
            return BtnState.Downloading
        } else if (state is DownloadState.Completed) {
            button.text = context.getString(R.string.app_download_install)
            // task is non-null here because state came from it; unless both sizes are positive the
            // bar is shown full.
            if (task?.downloadedSize!! > 0L && task.totalSize > 0L) {
                progress.progress = task.downloadedSize.toInt()
                progress.max = task.totalSize.toInt()
            } else {
                progress.progress = 100
                progress.max = 100
            }
            return BtnState.Complete
        } else if (state is DownloadState.Queued){
            button.text = context.getString(R.string.app_download_waiting)
            if (task?.downloadedSize!! <= 0L || task.totalSize <= 0L) {
                progress.progress = 100
                progress.max = 100
            } else {
                progress.progress = task.downloadedSize.toInt()
                progress.max = task.totalSize.toInt()
            }
            return BtnState.Downloading
        } else {
            button.text = context.getString(when{
                immediate -> R.string.app_download_update
                immediateDownload -> R.string.imme_download
                else -> R.string.app_download_download
            })
            // Without a task or sizes the bar is full; a task with recorded sizes keeps its
            // fraction.
            if (task == null || task.downloadedSize <= 0L || task.totalSize <= 0L) {
                progress.progress = 100
                progress.max = 100
            } else {
                progress.progress = task.downloadedSize.toInt()
                progress.max = task.totalSize.toInt()
            }
            return BtnState.Download
        }
    }

    fun updateButton(app: Sfgj.AppInfo, immediate: Boolean): Unit = binding.run {
        // getPackageInfo throws when the package is not installed, which runCatching turns into
        // null.
        val packageInfo = runCatching {
            context.packageManager.getPackageInfo(app.packageName, 0)
        }.getOrNull()
        val state = when {
            packageInfo != null -> {
                when {
                    // Example: installed version code 6 against app.versionCode 6 gives Run;
                    // installed 4 falls through to the task state.
                    PackageVersion.getVersionCode(packageInfo) >= app.versionCode -> {
                        button.text = context.getString(R.string.app_download_run)
                        progress.progress = 100
                        progress.max = 100
                        BtnState.Run
                    }

                    else -> {
                        getButtonState(app, immediate)
                    }
                }
            }

            else -> {
                // An app that is not installed never gets the update label, because immediate is
                // passed as false.
                getButtonState(app, false)
            }
        }

        // Each refresh replaces the listener, so a click acts on the state computed in this call.
        root.setOnClickListener {
            if (ClickGuard.isBlocked()) return@setOnClickListener
            LogUtils.d("root state click__")
            when (state) {
                BtnState.Run -> {
                    AppHistoryService.getInstance().saveUsage(app.packageName)
                    openApp(app.packageName)
                }
                BtnState.Download -> {
                    // Cancelling first leaves one pending callback, which re-runs updateButton
                    // with the stored flag.
                    checkJob?.cancel()
                    checkJob = null
                    checkJob = app.download { updateButton(app, attached) }
                }

                BtnState.Downloading -> {
                    checkJob?.cancel()
                    checkJob = null
                    checkJob = app.pause { updateButton(app, attached) }
                }

                BtnState.Complete -> {
                    install(app.packageName)
                    AppLogService.instance.actionInfo.log("type_app_center", "安装${app.packageName}")
                }

                else -> Unit
            }
        }
    }
    /**
     * Skips emissions once onDetachedFromWindow has set appInfo to null.
     */
    private val statusObserver = Observer<Any?> {
        updateButton(appInfo ?: return@Observer, attached)
    }

    fun bindApp(app: Sfgj.AppInfo, immediate: Boolean) {
        appInfo = app
        attached = immediate
        updateButton(appInfo ?: return, immediate)
        // Below API 19 visibility stands in for the attachment check; when not attached,
        // onAttachedToWindow subscribes later.
        val isAttached = if (Build.VERSION.SDK_INT >= 19) isAttachedToWindow else visibility == VISIBLE
        if (isAttached) {
            checkJob?.cancel()
            checkJob = null
            appInfo?.let { LocalAppService.getInstance().allAppsData.observe(this, statusObserver) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        checkJob?.cancel()
        checkJob = null
        appInfo?.let { LocalAppService.getInstance().allAppsData.observe(this, statusObserver) }
    }

    override fun onLifecycleCreated() {}

    /** The immediate flag the button was last bound with. */
    val mode: Boolean
        get() = attached

    /** Refreshes the button for [app], as the app list observer does. */
    fun updateCurrentInfo(app: Sfgj.AppInfo, immediate: Boolean) {
        updateButton(app, immediate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        appInfo = null
        // Restores the value init gives, ready for the next bindApp.
        attached = true
        checkJob?.cancel()
        checkJob = null
    }
}
