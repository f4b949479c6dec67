/*
 * Copies one file into destPath under its own name, then passes the boolean result to
 * FileCopyResultHandler in a coroutine launched on CommonScope after the copy returns.
 */
package com.drarotia.launcher.main.filemanager

import app.common.FileListRefresher
import com.blankj.utilcode.util.FileUtils
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.launch
import app.model.FileItem

/**
 * Handles file copy operations including file system operation and UI update.
 */
internal class FileCopyTask(
    private val fileOperationPath: String,
    private val destPath: String,
    private val item: FileItem,
    private val activity: FileManagerListAct,
    private val isShowToast: Boolean,
) {
    fun execute() {
        val success = FileUtils.copy(fileOperationPath, "$destPath/${item.name}")
        // Only calls with toasts enabled trigger the shared list refresh; callers that pass false
        // skip it.
        if (isShowToast) {
            FileListRefresher.refresh()
        }
        CommonScope.scope().launch {
            FileCopyResultHandler(
                copied = success,
                item = item,
                destPath = destPath,
                activity = activity,
                isShowToast = isShowToast,
            ).execute()
        }
    }
}
