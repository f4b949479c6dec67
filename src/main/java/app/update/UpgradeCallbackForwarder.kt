/*
 * Passes each update error to every listener in the service's downloadListeners, while Kotlin
 * delegation sends all FileScanCallback calls straight to the same service.
 */
package app.update

import app.update.listener.UpdateCallback
import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.entity.UpdateError
import file.scan.FileScanCallback

internal class UpgradeCallbackForwarder(
    private val service: UpgradeService,
) : UpdateCallback, FileScanCallback by service {

    override fun onError(e: UpdateError) {
        service.downloadListeners.forEach {
            it.onError(e)
        }
    }
}
