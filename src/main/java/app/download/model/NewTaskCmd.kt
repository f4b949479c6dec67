/*
 * Pairs a task name and an extra string with the files it covers.
 */
package app.download.model

data class NewTaskCmd (
    val taskName: String,
    val filesInfo: List<FileDownloadInfo>,
    val extra: String
)
