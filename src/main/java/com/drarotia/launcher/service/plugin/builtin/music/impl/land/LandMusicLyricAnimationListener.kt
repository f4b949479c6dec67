/*
 * Mirrors an animation's lifecycle into the fragment's isCoverRotating flag, which turns true when
 * the animation starts and false when it ends, while repeats leave it untouched.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.animation.Animation

internal class LandMusicLyricAnimationListener(
    private val fragment: LandMusicLyricNormalPluginFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        fragment.isCoverRotating = true
    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.isCoverRotating = false
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
