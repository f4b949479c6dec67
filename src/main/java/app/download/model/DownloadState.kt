package app.download.model

/**
 * State a download task reports through its state flow; each state carries the progress at the
 * time it was emitted.
 */
sealed class DownloadState {
    var progress: DownloadProgress = DownloadProgress()

    class Queued : DownloadState()

    class Downloading : DownloadState()

    /** Stopped by the user with what was downloaded kept; start(false) continues from there. */
    class Paused : DownloadState()

    class Completed : DownloadState()

    class Failed(val code: Int = 0) : DownloadState()

    class Canceled : DownloadState()
}
