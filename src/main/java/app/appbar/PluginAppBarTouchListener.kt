/*
 * Feeds each touch to the fragment's gesture detector and consumes it only while isLongPressed is
 * set; a null event is passed on unconsumed.
 */
package app.appbar

import android.view.MotionEvent
import android.view.View
import com.drarotia.launcher.main.home.plugins1.appbar.PluginAppBarFragment

class PluginAppBarTouchListener(private val fragment: PluginAppBarFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fragment.gestureDetector.onTouchEvent(event ?: return false)
        return fragment.isLongPressed
    }
}
