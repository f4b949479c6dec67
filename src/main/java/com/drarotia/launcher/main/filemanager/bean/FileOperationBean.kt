/*
 * Pairs a file operation path with an optional base FileItem.
 */
package com.drarotia.launcher.main.filemanager.bean

import androidx.annotation.Keep
import app.model.FileItem

@Keep
data class FileOperationBean(
    var fileOperationPath: String = "",
    var mBaseFile: FileItem? = null
)
