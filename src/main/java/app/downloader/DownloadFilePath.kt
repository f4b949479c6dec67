/*
 * Resolves a download's absolute path as config saveDir, then taskName, then fileName, re-reading
 * LauncherHelper.config on every filePath read.
 */
package app.downloader

import app.download.api.FilePathProvider
import app.util.LauncherHelper
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import java.io.File

class DownloadFilePath(val entity: DownloadFileEntity): FilePathProvider {
    override val filePath: String
        get() = File(File(LauncherHelper.config.saveDir, entity.taskName), entity.fileName).absolutePath
}
