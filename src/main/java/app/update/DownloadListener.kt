package app.update

/**
 * Download events of an app update, passed on by UpgradeService to each listener in its
 * listeners list; progress is a fraction from 0 to 1.
 */
interface DownloadListener {
    fun onUpgradeStart()

    fun onProgress(progress: Float)

    fun onCompleted()

    fun onError(e: Throwable?)
}
