/*
 * Steps the float move service through three modes in a fixed cycle, flipping two flags per click
 * and relabelling the mode text.
 */
package app.floatball.move

import android.view.View
import android.widget.TextView
import com.drarotia.launcher.service.floatball.FloatMoveService

/**
 * Cycles what the arrows do: move the map (isReady), grow it (isLocked), shrink it (isDragging).
 */
class SwitchClickListener(
    private val moveService: FloatMoveService,
    private val modeText: TextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The first true flag wins, and when none is set the else branch switches to isReady.
        when {
            moveService.isReady -> {
                moveService.isReady = false
                moveService.isLocked = true
                modeText.text = "放大"
            }
            moveService.isLocked -> {
                moveService.isLocked = false
                moveService.isDragging = true
                modeText.text = "缩小"
            }
            else -> {
                moveService.isDragging = false
                moveService.isReady = true
                modeText.text = "移动"
            }
        }
    }
}
