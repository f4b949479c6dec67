package com.drarotia.launcher.main.filemanager

import app.common.FileListRefresher
import app.util.ui.hideGone
import com.blankj.utilcode.util.BusUtils

/**
 * Closes a batch paste on the list page: hides the loading view, redraws the list and its empty
 * state, greys the paste button again and tells the page to re-check its contents. Runs on
 * creation, on the main thread.
 */
internal class OperationFileTask(activity: FileManagerListAct) {
    init {
        activity.binding.loadingView.hideGone()
        activity.mediaAdapter?.notifyDataSetChanged()
        activity.fileItems?.let { activity.updateEmptyState(it) }
        BusUtils.post("key_set_file_operation_type")
        FileListRefresher.refresh()
    }
}
