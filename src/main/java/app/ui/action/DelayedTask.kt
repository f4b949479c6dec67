package app.ui.action

import androidx.fragment.app.FragmentContainerView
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
        // Kind 0 was fragment strict mode telling a policy's listener of a violation; the fragment
        // library in use has no strict mode, so there is no listener to tell. Any other kind
        // expects a container view and a float map fragment, or the casts throw.
        when (kind) {
            0 -> Unit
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
