package app.download.model

/**
 * Bytes done and total for a task; rate is bytes per second since the last report, 0 when not
 * known. downloaded and current are the names the widgets read currentSize under, total that of
 * totalSize.
 */
data class DownloadProgress(
    val currentSize: Long = 0,
    val totalSize: Long = 0,
    val rate: Long = 0
) {
    val downloaded: Long get() = currentSize
    val current: Long get() = currentSize
    val total: Long get() = totalSize
}
