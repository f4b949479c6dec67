package resource

import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import java.util.concurrent.ConcurrentHashMap

/**
 * The in-progress flag of each check URL, error reporting to the configured listener, and the
 * hand-over of a parsed update to the prompt handler.
 */
object UpdateUtils {
    private val updatingUrls = ConcurrentHashMap<String, Boolean>()

    fun isUpdating(url: String): Boolean = updatingUrls[url] == true

    fun setUpdating(url: String, isUpdating: Boolean) {
        updatingUrls[url] = isUpdating
    }

    fun reportError(code: Int) {
        AppContextHolder.config().downloadListener?.onError(UpdateError(code))
    }

    /**
     * An entity without a newer version reports 2004 (no new version) through the manager instead
     * of prompting. A silent entity is downloaded (and installed) at once, as the library does;
     * any other goes to the prompt handler.
     */
    fun processUpdateEntity(updateEntity: UpdateEntity?, json: String, updateManager: UpdateManager) {
        if (updateEntity != null && updateEntity.isHasUpdate && updateEntity.isSilent) {
            updateManager.startDownload(updateEntity)
        } else if (updateEntity != null && updateEntity.isHasUpdate) {
            AppContextHolder.config().promptHandler?.showPrompt(updateEntity, updateManager, PromptEntity())
        } else {
            updateManager.onUpdateError(2004)
        }
    }
}
