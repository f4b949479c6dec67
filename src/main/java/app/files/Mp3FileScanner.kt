/*
 * Resolves files with an mp3 extension into FileItem records, and keeps a visualize mode string in
 * the default SPUtils store under flag_visualize.
 */
package app.files

import app.model.FileItem
import app.file.FileInfoResolver
import com.blankj.utilcode.util.SPUtils
import java.io.File

class Mp3FileScanner : FileInfoResolver<FileItem> {

    companion object {

        /**
         * An unset key reads as visualize_none, so this is true until another value is stored.
         */
        fun isVisualizeNone(): Boolean {
            val preference = SPUtils.getInstance()
            val inputDevice: String =
                preference.getString("flag_visualize", "visualize_none")
            return inputDevice == "visualize_none"
        }

        fun isVisualizeView1(): Boolean {
            val preference = SPUtils.getInstance()
            val inputDevice: String =
                preference.getString("flag_visualize", "visualize_none")
            return inputDevice == "visualize_view1"
        }

        /**
         * Any string is stored as is; a value other than visualize_none or visualize_view1 makes
         * both checks false.
         */
        fun setVisualize(value: String) {
            val preferenceUtils = SPUtils.getInstance()
            preferenceUtils.put("flag_visualize", value)
        }
    }

    override fun resolve(file: File, flag: Boolean): FileItem? {
        try {
            // The suffix is the text after the last dot, matched ignoring case, so song.MP3
            // passes; with no dot, lastIndexOf gives -1 and the whole name is compared.
            val dotIndex = file.name.lastIndexOf(".")
            val suffix = file.name.substring(dotIndex + 1)
            if (suffix.equals("mp3", ignoreCase = true)) {
                val item = FileItem()
                item.name = file.name
                item.path = file.absolutePath
                item.isDirectory = file.isDirectory
                item.category = 4
                item.canRead = file.canRead()
                file.canWrite()
                return item
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
