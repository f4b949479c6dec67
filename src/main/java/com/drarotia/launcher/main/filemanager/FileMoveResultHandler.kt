/*
 * Reflects a finished move on the file list: on success the item gets a new path, is deselected,
 * made unselectable and appended to the activity's list before the adapter and empty state
 * refresh; on failure, only calls with toasts enabled hide the loading view.
 */
package com.drarotia.launcher.main.filemanager

import app.util.ui.hideGone
import com.blankj.utilcode.util.ToastUtils
import app.model.FileItem

/**
 * Handles file move result UI updates.
 */
internal class FileMoveResultHandler(
    private val moved: Boolean,
    private val item: FileItem,
    private val destPath: String,
    private val activity: FileManagerListAct,
    private val isShowToast: Boolean,
) {
    fun execute() {
        if (moved) {
            // The path becomes destPath/name, e.g. /sdcard/Docs/a.txt.
            item.path = "$destPath/${item.name}"
            item.selected = false
            item.selectable = false
            activity.fileItems?.add(item)
            activity.mediaAdapter?.notifyDataSetChanged()
            activity.binding.loadingView.hideGone()
            activity.fileItems?.let { activity.updateEmptyState(it) }
        } else {
            if (isShowToast) {
                activity.binding.loadingView.hideGone()
                ToastUtils.showLong("剪切失败")
            }
        }
    }
}
