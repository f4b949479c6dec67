package check

import app.update2.ImageLoader
import app.update2.callback.ErrorCallback
import resource.UpdateManager
import resource.UpdateUtils

/**
 * Result of a POST update check, which only reports failure: clears the URL's in-progress flag
 * and reports 2000.
 */
class PostUpdateCallback(
    private val imageLoader: ImageLoader?,
    private val updateUrl: String,
    private val updateManager: UpdateManager
) : ErrorCallback {
    override fun onError(error: Throwable?) {
        UpdateUtils.setUpdating(updateUrl, false)
        UpdateUtils.reportError(2000)
    }
}
