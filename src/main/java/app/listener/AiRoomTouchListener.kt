/*
 * Marks the AI room as touched on every touch event, returning false so the view still handles the
 * touch itself.
 */
package app.listener

import android.view.MotionEvent
import android.view.View
import com.drarotia.launcher.main.ai.AiRoomFragment

class AiRoomTouchListener(private val room: AiRoomFragment) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        room.touched = true
        return false
    }
}
