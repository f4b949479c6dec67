package com.drarotia.launcher.main.filemanager

import app.model.FileItem

/**
 * Copies a folder with everything in it into destPath (where the caller has already made the
 * folder of the same name), then updates the list as a file copy does. Runs on creation, on the
 * caller's thread.
 */
internal class CopyDirectoryTask(
    fileOperationPath: String,
    destPath: String,
    item: FileItem,
    isShowToast: Boolean,
    activity: FileManagerListAct,
) {
    init {
        FileCopyTask(fileOperationPath, destPath, item, activity, isShowToast).execute()
    }
}
