package check

import app.update2.ImageLoader
import resource.AppContextHolder
import resource.UpdateManager
import resource.UpdateUtils

/**
 * Result of a GET update check: clears the URL's in-progress flag, parses the body with the
 * configured parser and passes the update on; a failed request reports 2000, a bad body 2006.
 */
class UpdateCallback(
    private val imageLoader: ImageLoader?,
    private val updateUrl: String,
    private val updateManager: UpdateManager
) : app.update2.callback.UpdateCallback {
    override fun onSuccess(result: String) {
        UpdateUtils.setUpdating(updateUrl, false)
        val updateEntity = try {
            AppContextHolder.config().updateParser?.parseJson(result)
        } catch (e: Exception) {
            UpdateUtils.reportError(2006)
            return
        }
        UpdateUtils.processUpdateEntity(updateEntity, result, updateManager)
    }

    override fun onError(error: Throwable?) {
        UpdateUtils.setUpdating(updateUrl, false)
        UpdateUtils.reportError(2000)
    }
}
