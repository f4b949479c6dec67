/*
 * Stores one file of a download task, keyed by task and file name, with its URL, size, progress,
 * checksum and extra text.
 */
package com.calvatix.launcher.downloader.db.entity

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = "downloadFile", primaryKeys = ["taskName", "fileName"])
data class DownloadFileEntity(
    var fileName :String = "",
    var taskName :String = "",
    var url :String = "",
    var fileSize :Long = 0,
    var currentProgress :Long = 0,
    var md5 :String = "",
    var extra :String = ""
)
