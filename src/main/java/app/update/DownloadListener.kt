package app.update

/**
 * Download events of an app update, passed on by UpgradeService to each listener in its
 * listeners list; progress is a fraction from 0 to 1.
 */
interface DownloadListener {
    fun onUpgradeStart() {
        showDownloading()
    }

    /** The download has started; by default what [onUpgradeStart] does. */
    fun showDownloading() {
    }

    fun onProgress(progress: Float)

    fun onCompleted() {
        onDownloadCompleted()
    }

    /** The download has finished; by default what [onCompleted] does. */
    fun onDownloadCompleted() {
    }

    fun onError(e: Throwable?)
}
