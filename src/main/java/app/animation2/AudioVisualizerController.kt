package app.animation2

import android.content.Context
import android.media.audiofx.Visualizer

/**
 * Capture state shared by every VisualizationAudioView: the one Visualizer, the latest FFT
 * magnitudes and the window of bins the views draw. VisualizationAudioViewHelper creates the
 * shared instance on first use and VisualizationAudioView.stop() clears it.
 */
class AudioVisualizerController(val context: Context) {

    /** The Visualizer capturing the audio session; replaced on each start, released on stop. */
    var visualizer: Visualizer? = null

    /** Magnitudes of the last FFT capture, one slot per frequency bin. */
    var fft: FloatArray? = null

    /** Number of bins drawn; set from the measured bar count and clamped to the capture. */
    var windowSize = 0

    /** First bin of the drawn window. */
    var offset = 0

    /** Called after each capture with whether it held any non-zero bin. */
    var holder: ((Boolean) -> Unit)? = null

    companion object {
        /** The shared controller, or null until a view needs one (and again after stop). */
        @JvmStatic
        var instance: AudioVisualizerController? = null

        /** Audio session the visualizer views capture; the home views set 0, the output mix. */
        @JvmStatic
        var state = 0

        /** Session id passed to the Visualizer; the session chosen through [state]. */
        @JvmStatic
        val sessionId: Int
            get() = state
    }
}
