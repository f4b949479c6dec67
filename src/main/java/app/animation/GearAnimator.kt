/*
 * Animates a gear view's progress: each loop pass sets animatedProgress from the frame count,
 * requests a redraw and sleeps 10 ms, and the loop stops when currentFrame reaches textDuration or
 * progress reaches max.
 */
package app.animation

import com.drarotia.launcher.main.carservice.utilities.item.mem.widgets.CircleGearView2

class GearAnimator(val view: CircleGearView2, val max: Int) : Runnable {
    override fun run() {
        try {
            // Progress grows with the square of currentFrame: factor 2 and currentFrame 5 give 25.
            while (view.currentFrame < view.textDuration) {
                // 根据步数计算进度
                val step = 0.5 * view.factor * view.currentFrame * view.currentFrame
                view.animatedProgress = step
                // Overshoot is clamped to max, so the last frame draws exactly max.
                if (step >= max) {
                    view.animatedProgress = max.toDouble()
                    view.postInvalidate()
                    return
                }
                view.currentFrame++
                view.postInvalidate()
                Thread.sleep(10)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
