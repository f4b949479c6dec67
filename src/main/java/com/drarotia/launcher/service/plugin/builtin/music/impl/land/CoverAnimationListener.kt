/*
 * Mirrors the cover rotation animation's running state into the fragment's coverRotateAnimPlaying
 * flag: true from start until end, and left unchanged on repeats.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.animation.Animation

/** 追踪封面动画状态。 */
class CoverAnimationListener(private val fragment: Theme3LandMusicLyricNormalPluginFragment) : Animation.AnimationListener {
    // 动画开始时标记动画正在播放。
    override fun onAnimationStart(animation: Animation?) {
        fragment.coverRotateAnimPlaying = true
    }

    // 动画重复时无需额外处理。
    override fun onAnimationRepeat(animation: Animation?) {}

    // 动画结束时标记动画空闲。
    override fun onAnimationEnd(animation: Animation?) {
        // Cleared only on end, so the fragment can tell the rotation has stopped and is free to
        // restart it.
        fragment.coverRotateAnimPlaying = false
    }
}
