package com.drarotia.launcher.main.appmanager.download

import download.DownloadTask

/** The forms the download manager page uses on a [DownloadTask]. */

/** Tasks are named by the package they download. */
val DownloadTask.pkg: String
    get() = name

/** Base64 of the Sfgj.AppInfo stored with the task when the download was created. */
val DownloadTask.encodedAppInfo: String
    get() = extra

val DownloadTask.downloaded: Long
    get() = currentProgress

val DownloadTask.total: Long
    get() = totalSize

/** Stops the transfer and keeps what was downloaded. */
suspend fun DownloadTask.pause() {
    stop()
}

/** Continues from what was downloaded. */
fun DownloadTask.resume() {
    start(false)
}

/** Cancels the task and drops its record, and its files when [deleteFiles] is set. */
suspend fun DownloadTask.stop(deleteFiles: Boolean) {
    delete(deleteFiles)
}
