package app.file

import app.geo.GeoUtils
import app.model.FileItem
import java.io.File

/**
 * The video resolver of CompositeFileResolver and of the file manager's video search: a file with
 * a video extension becomes a category 2 item, anything else gives null.
 */
class VideoInfoResolver : FileInfoResolver<FileItem> {

    override fun resolve(file: File, isFullInfo: Boolean): FileItem? {
        try {
            if (GeoUtils.isVideoFile(file.name)) {
                val item = FileItem()
                item.name = file.name
                item.path = file.absolutePath
                item.isDirectory = file.isDirectory
                item.category = 2
                item.canRead = file.canRead()
                return item
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
