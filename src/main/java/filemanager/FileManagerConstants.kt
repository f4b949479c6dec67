package filemanager

import android.os.Environment
import app.storage.StoragePaths
import java.io.File

/**
 * Folders for files received over HTTP (uploaded wallpapers, shared files). The album option
 * ("key_wallpaper_album") picks between the public album and the app's own folder.
 */
object FileManagerConstants {
    /** Public album folder; files saved here show in the gallery. */
    @JvmField
    val albumDir: String =
        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path}/Buding"

    /** The app's own folder, used while the album option is off. */
    @JvmField
    val defaultDir: String = "${StoragePaths.commonDir}${File.separator}http_file"

    /** Where the HTTP server saves uploads and the file manager opens; set at startup and by the album switches. */
    @JvmField
    var currentDir: String = defaultDir
}
