/*
 * Writes each animated float into one slot of a shared height array and passes that array to the
 * visualization view.
 */
package app.animation2

import android.animation.ValueAnimator
import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationAudioViewHelper

class FloatArrayAnimatorListener(
    private val fv: FloatArray,
    private val i: Int,
    private val moveView: VisualizationAudioViewHelper
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        fv[i] = valueAnimator.animatedValue as Float
        // The same array object is passed every frame, so the other slots keep their last animated
        // values.
        moveView.heights = fv
    }
}
