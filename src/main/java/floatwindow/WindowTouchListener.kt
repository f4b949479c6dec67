package floatwindow

import android.view.MotionEvent
import android.view.View

/**
 * Touch handling of a locked float window: it replaces the window's draggable, so touches no
 * longer move the window and go on to the views inside it.
 */
class WindowTouchListener(val window: EasyWindow<*>) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = false
}
