/*
 * Handles the result of a single permission request: only when every requested permission was
 * granted does it call startListening2(true) on the shared AiService instance, stopping the
 * service first if busy, then navigate from the given view to the voice search destination; any
 * denial does nothing.
 */
package app.listeners

import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcherv4.R

class VoiceSearchPermissionCallback(private val view: View) :
    PermissionUtils.SingleCallback {
        override fun callback(
            isAllGranted: Boolean,
            granted: List<String>,
            deniedForever: List<String>,
            denied: List<String>,
        ) {
            val v = view

            if (isAllGranted) {
                if (AiService.instance.isBusy) {
                    AiService.instance.stop()
                }


                AiService.instance.startListening2(true)
                Router.navigateToIdFromView(
                    R.id.voiceSearchFragment,
                    null,
                    v,
                )
            }
        }
    }
