package com.drarotia.launcher.main.filemanager

import app.model.FileItem

/**
 * Moves a folder with everything in it into destPath (where the caller has already made the
 * folder of the same name), then updates the list as a file move does. Runs on creation, on the
 * caller's thread.
 */
internal class MoveDirectoryTask(
    fileOperationPath: String,
    destPath: String,
    item: FileItem,
    isShowToast: Boolean,
    activity: FileManagerListAct,
) {
    init {
        FileMoveTask(fileOperationPath, destPath, item, activity, isShowToast).execute()
    }
}
