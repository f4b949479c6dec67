/*
 * Adapts a stored DownloadTaskEntity to the DownloadTask interface, deriving sizes and progress
 * from the entity's file records. A lazily built state flow starts from the persisted state string
 * and summed byte counts. start passes the task to the shared task manager. stop and delete first
 * wait for the manager's cancelled job, then persist or remove the task and emit a new state.
 */
package com.calvatix.launcher.downloader.model.impl

import download.DownloadTask
import app.download.model.DownloadOption
import app.download.model.DownloadProgress
import app.download.model.DownloadState
import app.downloader.DownloadFilePath
import app.util.LauncherHelper
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class DownloadTaskImpl(
    val entity: DownloadTaskEntity
) : DownloadTask {
    override val name: String
        get() = entity.name
    /**
     * Recomputed from the file list on every read.
     */
    override val totalSize: Long
        get() = getFileItems().sumOf { it.entity.fileSize }
    override val currentProgress: Long
        get() = getFileItems().sumOf { it.entity.currentProgress }
    override val state: MutableStateFlow<DownloadState>
        get() = getStateFlow()
    override val extra: String
        get() = entity.extra

    override fun start(restart: Boolean, option: DownloadOption?) {
        LauncherHelper.config.logger("task.start() isSucceed ${getStateFlow().value is DownloadState.Completed}", null)
        LauncherHelper.config.logger("task.start() restart ${restart}", null)
        // A completed task is requeued only when restart is true.
        if (getStateFlow().value is DownloadState.Completed && !restart) {
            return
        }
        // A null option becomes one built from an empty map.
        LauncherHelper.taskManager.addTask(this, restart, option ?: DownloadOption(HashMap()))
    }

    override suspend fun stop() {
        // Wait for the running download job to finish cancelling
        LauncherHelper.taskManager.cancelTask(this)?.join()
        // On reload, this string falls into the stateFlow else branch, so a stopped task comes
        // back as Downloading.
        entity.state = "notCompleted"
        DownloadTaskRepo.saveTask(this)
        // Stopping reports Paused with the current byte counts.
        getStateFlow().emit(
            DownloadState.Paused().apply {
                progress = DownloadProgress(currentProgress, totalSize)
            }
        )
    }


    override suspend fun delete(deleteFiles: Boolean) {
        LauncherHelper.taskManager.cancelTask(this)?.join()
        val taskName = name
        // The stored row is looked up again by name, and nothing is deleted from the database if
        // none exists.
        DownloadTaskRepo.findTask(taskName)?.
        let { DownloadTaskRepo.downloadDao.deleteTasksAndFiles(it.entity) }
        DownloadTaskRepo.getCache().remove(taskName)
        if (deleteFiles) {
            File(LauncherHelper.config.saveDir, this.name).deleteRecursively()
        }
        // After deletion the flow is reset to Downloading with empty progress.
        getStateFlow().emit(
            DownloadState.Downloading().apply {
                progress = DownloadProgress()
            }
        )
    }

    fun getFileItems(): ArrayList<DownloadFilePath> {
        // Each call builds new DownloadFilePath wrappers over the entity's files.
        return entity.files.map { DownloadFilePath(it) } as ArrayList
    }

    @get:JvmName("stateFlowLazy")
    private val stateFlow by lazy {
        // For example, 'succeed' yields Completed, 'failed' yields Failed(0), and 'notCompleted'
        // yields Downloading.
        val state = when (entity.state) {
            "succeed" -> DownloadState.Completed()
            "failed" -> DownloadState.Failed(0)
            else -> DownloadState.Downloading()
        }
        // Progress is captured once, at the first access to the flow.
        state.progress = DownloadProgress(
            getFileItems().sumOf { it.entity.currentProgress },
            getFileItems().sumOf { it.entity.fileSize },
        )
        MutableStateFlow(state)
    }

    fun getStateFlow(): MutableStateFlow<DownloadState> {
        return stateFlow
    }
}
