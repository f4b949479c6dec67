/*
 * Runs one of several UI or service actions, chosen by which, on a target cast to the type that
 * branch needs; a target of the wrong type throws ClassCastException before any work is done.
 */
package app.tasks3

import android.content.Intent
import android.view.ViewGroup
import app.location2.GaodeLocationManager
import app.util.ui.dpToPx
import app.util.ui.hideInvisible
import app.util.ui.showView
import floatwindow.EasyWindow
import com.drarotia.launcher.App
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailBinding
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic5x3Fragment
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable

/**
 * 根据 which 对 target 执行对应的操作。
 */
class DispatchRunnable(val target: Any, val which: Int) : Runnable {
    override fun run() {
        when (which) {
            0 -> {
                val fragment = target as PluginMusic5x3Fragment
                try {
                    // Subtracts 234 dp from the container width and splits the rest into three
                    // equal left margins; at 900 px wide and density 2 that is (900 - 468) / 3 =
                    // 144 px, with integer division truncating.
                    val width = fragment.binding.container.width
                    val dimension = width - 234.dpToPx(fragment.requireActivity())
                    val spaceWidth = dimension / 3
                    val layoutParams = fragment.binding.leftView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = spaceWidth
                    val layoutParams2 =
                        fragment.binding.centerView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams2.leftMargin = spaceWidth
                    val layoutParams3 =
                        fragment.binding.rightView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams3.leftMargin = spaceWidth
                    // The edited params are assigned back so each view takes up its new margin;
                    // any failure inside this try is swallowed.
                    fragment.binding.leftView.layoutParams = layoutParams
                    fragment.binding.centerView.layoutParams = layoutParams2
                    fragment.binding.rightView.layoutParams = layoutParams3
                } catch (e: Throwable) {
                }
            }
            1 -> {
                val manager = target as GaodeLocationManager
                // Only when no location has arrived is the manager marked paused and its callback,
                // if set, notified.
                if (!manager.locationReceived) {
                    manager.paused = true
                    manager.resultCallback?.notifyResult()
                }
            }
            2 -> {
                // The cast only asserts the target type; the service itself is not used.
                target as StartPlanService
                val intent =
                    Intent()
                intent.setClassName(
                    "com.drarotia.launcherv4",
                    "com.drarotia.launcher.main.MainActivity"
                )
                // The intent is started from the application context, which needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.instance.startActivity(intent)
            }
            3 -> {
                val binding = target as LayoutFragmentThemeDetailBinding
                binding.priceRlv.hideInvisible()
                binding.tryUse.hideInvisible()
                binding.buy.hideInvisible()
                binding.buyAgain.hideInvisible()
                binding.middleApply.showView()
            }
            4 -> {
                val easyWindow = target as EasyWindow<*>
                // Nothing happens if the window has no draggable.
                easyWindow.draggable?.captureWindowBounds()
            }
            else -> (target as BaseDraggable).captureWindowBounds()
        }
    }
}
