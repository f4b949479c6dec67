package app.ui.action

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.drarotia.launcher.main.home.base.BaseFloatMapFragment
import com.drarotia.launcher.service.lanrivia.LanriViaWindow

/**
 * 按 [kind] 执行不同的延迟任务
 */
class DelayedTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        // Kind 0 expects a Policy and a Violation. Any other kind expects a container view and a
        // float map fragment, or the casts throw.
        when (kind) {
            0 -> {
                FragmentStrictMode.a(first as FragmentStrictMode.Policy, second as Violation)
            }
            else -> {
                val appFragmentLayout = first as FragmentContainerView
                val baseFloatMapFragment = second as BaseFloatMapFragment
                val xy = IntArray(2)
                // Fills the array with x then y.
                appFragmentLayout.getLocationOnScreen(xy)
                val x = xy[0]
                val y = xy[1]
                // Measured sizes stay zero until the view has been measured.
                val w = appFragmentLayout.measuredWidth
                val h = appFragmentLayout.measuredHeight

                val instance = LanriViaWindow.instance
                // The window gets the container's screen bounds before the plugin state is
                // refreshed.
                instance.restoreLocation(x, y, w, h)
                baseFloatMapFragment.updatePluginShowState()
            }
        }
    }

}
