/*
 * Works out a file's MIME type by trying cheap guesses first: the extension table, then parsing
 * the file as an Android package, then reading image bounds, then media metadata. Each step runs
 * only while the type is still null or empty, and each failure is swallowed so the next step can
 * try. The result is null when every step fails.
 */
package app.bradatia

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.webkit.MimeTypeMap
import com.drarotia.launcher.App
import java.net.URLEncoder
import java.util.regex.Pattern

object MimeUtils {

    fun getFileExtension(fileName: String?): String? {
        var fileName = fileName
        if (fileName != null) {
            // Keeps only the last path segment, e.g. /sdcard/Movies/a b.mp4 becomes a b.mp4.
            val found = fileName.lastIndexOf('/')
            if (found >= 0) {
                fileName = fileName.substring(found + 1)
            }
            if (!fileName.isEmpty()) {
                // URL-encoding turns spaces into + and non-ASCII bytes into %XX, which the pattern
                // allows, so a b.mp4 passes as a+b.mp4. A character the encoder keeps but the
                // pattern lacks, such as *, makes the result null.
                if (Pattern.matches(
                        "[a-zA-Z_0-9\\.\\+\\-\\(\\)\\%]+", URLEncoder.encode(
                            fileName
                        )
                    )
                ) {
                    // Takes the text after the last dot, so a.tar.gz gives gz; a name with no dot
                    // gives null.
                    val dotIndex = fileName.lastIndexOf('.')
                    if (dotIndex >= 0) {
                        return fileName.substring(dotIndex + 1)
                    }
                }
            }
        }
        return null
    }

    fun getMimeType(path: String?): String? {
        val ext = getFileExtension(path)
        var mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        if (mime.isNullOrEmpty()) {
            try {
                val packageManager = App.instance.packageManager
                // A null path throws here and is caught; a non-null result means the file parses
                // as a package archive.
                val packageInfo = packageManager.getPackageArchiveInfo(path!!, 0)
                if (packageInfo != null) {
                    mime = "application/vnd.android.package-archive";
                }
            } catch (ex: Exception) {
                // Ignore
            }
        }
        if (mime.isNullOrEmpty()) {
            try {
                val options = BitmapFactory.Options()
                // Reads only the header, so no pixel memory is allocated; outMimeType stays null
                // if the file is not a decodable image.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                mime = options.outMimeType
            } catch (ex: Exception) { /* Ignore */
            }
        }
        if (mime.isNullOrEmpty()) {
            // Turns an empty result into null before the last attempt.
            mime = null
            try {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    mediaMetadataRetriever.setDataSource(path)
                    mime = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                } finally {
                    // Released in finally so the retriever's native resources are freed even when
                    // setDataSource throws.
                    mediaMetadataRetriever.release()
                }
            } catch (ex: Exception) { /* Ignore */
            }
        }
        return mime
    }
}
