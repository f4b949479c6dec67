package callback

import com.xuexiang.xupdate.entity.UpdateError
import listener.UpgradeListener

/**
 * A screen told when an update check fails. Registered with UpgradeService.addListener, it gets
 * each failure the service passes to its UpgradeListeners.
 */
interface UpdateCallback : UpgradeListener {
    fun onUpdateFailed(e: UpdateError?)

    override fun onError(e: UpdateError) {
        onUpdateFailed(e)
    }
}
