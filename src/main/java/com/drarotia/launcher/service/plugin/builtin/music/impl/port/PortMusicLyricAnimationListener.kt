/*
 * Mirrors the lifecycle of an Android Animation into the fragment's isCoverRotating flag, writing
 * it only from the start and end callbacks.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.animation.Animation

    /**
     * Keeps fragment.isCoverRotating true from the animation's start callback until its end
     * callback.
     */
    internal class PortMusicLyricAnimationListener(
        val fragment: PortMusicLyricNormalPluginFragment,
    ) : Animation.AnimationListener {
        /**
         * Repeats leave the flag alone, so it stays true through every cycle of a repeating
         * animation.
         */
        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {
            fragment.isCoverRotating = false
        }

        override fun onAnimationStart(animation: Animation) {
            fragment.isCoverRotating = true
        }
    }
