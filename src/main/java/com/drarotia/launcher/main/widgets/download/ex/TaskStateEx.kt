package com.drarotia.launcher.main.widgets.download.ex

import app.download.model.DownloadState
import download.DownloadTask

/** Calls [stateChange] on the main thread for every state [task] emits, starting with the current one. */
fun collectState(task: DownloadTask, stateChange: (DownloadState) -> Unit) {
    task.register(stateChange)
}
