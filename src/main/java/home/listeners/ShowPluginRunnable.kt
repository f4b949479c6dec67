/*
 * Restores the home plugin that was shown last and decides from mode how it is displayed. The
 * saved class name is matched against the container's notify list, and the map is used when
 * nothing matches. For the map, mode 1 only selects it, mode 2 attaches the map fragment and
 * toggles the floating map, and any other mode goes through the normal plugin event path like
 * every other plugin.
 */
package home.listeners

import androidx.fragment.app.FragmentManager
import app.main.FeatureFlags
import app.util.FragmentUtils2
import app.util.ui.hideInvisible
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.home.plugin.HomePluginContainer
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.AMapNormalPluginFragment

class ShowPluginRunnable(
        private val container: HomePluginContainer,
        private val mode: Int,
        private val fragmentManager: FragmentManager,
) : Runnable {

    override fun run() {
        // The stored preference holds a simple class name, so it is compared with each item's
        // class simpleName.
        val id = container.notifyList.firstOrNull {
            it.javaClass.simpleName == SPUtils.getInstance().getString("home_plugin_last_show")
        } ?: PluginNotify.Map

        if (id is PluginNotify.Map) {
            // Mode 1 only moves the selector to the map and hides the content, without attaching a
            // fragment.
            if (mode != 1) {
                if (mode == 2) {
                    FragmentUtils2.addFragment(fragmentManager, container.binding.content, AMapNormalPluginFragment(), "MapPlugin")
                    container.updateSelector(id)
                    container.animateShow()
                    container.binding.content.hideInvisible()
                    // mapRestorePending flips on each mode-2 run: a pending restore shows the
                    // floating map with the floatAmapEnabled flag cleared, otherwise the flag is
                    // set and the map is shown with false.
                    if (container.mapRestorePending) {
                        container.mapRestorePending = false
                        FeatureFlags.floatAmapEnabled = false
                        FloatAmapController.instance.showMap(true, false)
                    } else {
                        container.mapRestorePending = true
                        FloatAmapController.instance.showMap(false, false)
                    }
                    return
                }
            } else {
                container.updateSelector(id)
                container.binding.content.hideInvisible()
                return
            }
        }
        // Reached for any non-map plugin and for the map in modes other than 1 and 2.
        container.onPluginEventChange(id)
    }
}
