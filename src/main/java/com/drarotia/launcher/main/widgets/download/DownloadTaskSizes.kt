package com.drarotia.launcher.main.widgets.download

import download.DownloadTask

/** Bytes downloaded so far. */
val DownloadTask.downloadedSize: Long
    get() = currentProgress
