package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * The music cards' progress bar only shows the position: touches are consumed so it cannot be
 * dragged.
 */
class ProgressTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
