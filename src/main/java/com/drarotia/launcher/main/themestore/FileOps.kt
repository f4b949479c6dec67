package com.drarotia.launcher.main.themestore

import com.blankj.utilcode.util.FileUtils

/** The two file calls the mine tab's cleanup makes, as an object it can run a block on. */
object FileOps {
    fun isFileExists(filePath: String): Boolean = FileUtils.isFileExists(filePath)

    fun delete(filePath: String): Boolean = FileUtils.delete(filePath)
}
