package download

import app.download.model.DownloadOption
import app.download.model.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A named group of files downloaded together. state carries the latest DownloadState with its
 * progress; start queues the task (restart wipes what was downloaded), stop cancels and keeps
 * the bytes, delete cancels and drops the record, and the files when deleteFiles is set.
 */
interface DownloadTask {
    val name: String
    val totalSize: Long
    val currentProgress: Long
    val state: MutableStateFlow<DownloadState>
    val extra: String

    fun start(restart: Boolean = false, option: DownloadOption? = null)

    suspend fun stop()

    suspend fun delete(deleteFiles: Boolean)
}
