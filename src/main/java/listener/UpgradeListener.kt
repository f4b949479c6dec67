package listener

import com.xuexiang.xupdate.entity.UpdateError

/**
 * An UpgradeService listener that UpgradeCallbackForwarder passes update failures to.
 */
interface UpgradeListener {
    fun onError(e: UpdateError)
}
