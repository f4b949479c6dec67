/*
 * Describes one file to fetch by URL and name; fileSize defaults to -1.
 */
package app.download.model

data class FileDownloadInfo(
    val downloadUrl: String,
    val fileName: String,
    val fileSize: Long = -1,
    val md5: String = "",
    val extra: String = ""
)
