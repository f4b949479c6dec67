/*
 * Handles a permission request result by toggling AiService once every requested permission is
 * granted. A shared instance is kept in the companion.
 */
package home.listeners

import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.service.ai.AiService

/**
 * PermissionUtils
 */
class AiPermissionCallback : PermissionUtils.SingleCallback {
    
    companion object {
        @JvmField
        val instance = AiPermissionCallback()
    }
    
    override fun callback(isAllGranted: Boolean, granted: List<String>, deniedForever: List<String>, denied: List<String>) {
        if (isAllGranted) AiService.instance.run {
            // Starts listening when the service is idle and stops it when it is busy; a partial
            // grant does nothing.
            if (!isBusy) startListening2(false) else stop()
        }
    }
}
