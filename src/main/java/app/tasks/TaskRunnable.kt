/*
 * Bundles several deferred actions into one Runnable type. The constructor stores two untyped
 * objects and an integer kind, and run casts them to the types that kind expects. Kind 0 fades in
 * a web view and loads a light app's URL. Kind 1 opens a planned app and reschedules the start
 * plan service's save task. Any other kind shows a lyric plugin's action group and refreshes its
 * page controls. A kind that does not match the objects passed fails with ClassCastException when
 * run executes.
 */
package app.tasks

import com.sf.base.LightAppOuterClass
import com.drarotia.launcher.main.startplan.LaunchAppBean
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.main.webview.SFWebView
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.Theme3LandMusicLyricNormalPluginFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginTheme3LandMusicLyricNormalBinding
import app.main.FeatureFlags
import app.launch.openApp
import app.util.ui.showView
import java.net.URLDecoder

// Runs one of several deferred actions, chosen by kind, on the two captured objects.
class TaskRunnable(val first: Any?,
                   val second: Any?,
                   private val kind: Int)
    : Runnable {
    override fun run() {
        when (kind) {
            0 -> (this.first as SFWebView).run{
                val app = this@TaskRunnable.second as LightAppOuterClass.LightApp
                this.animate().alpha(1f).start()
                // A null url loads an empty string; URLDecoder turns "+" into spaces and throws on
                // malformed % escapes.
                this.loadUrl(URLDecoder.decode(app.url ?: "", "utf-8"))
            }
            1 -> (this.first as LaunchAppBean).run {
                val service = this@TaskRunnable.second as StartPlanService
                // Launching the package that PipMapManager reports as its source turns the pip map
                // feature flag off first.
                if (pkgName == PipMapManager.instance.getSourcePackage()) {
                    FeatureFlags.pipMapEnabled = false
                }
                openApp(pkgName)
                // Removing before posting leaves a single pending save, run 5000 ms after the
                // latest launch.
                service.handler.removeCallbacks(service.saveTask)
                service.handler.postDelayed(service.saveTask, 5000L)
            }
            else -> (this.first as LayoutFragmentPluginTheme3LandMusicLyricNormalBinding).actionGroup.run {
                showView(this)
                (this@TaskRunnable.second as Theme3LandMusicLyricNormalPluginFragment).updatePageControls()
            }
        }
    }

}
