/*
 * On a click that ClickGuard does not flag as a repeat, sends media control code 3 through the
 * QQMusicCarController instance and restarts the fragment's cover rotation.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import click.ClickGuard

/** 发送媒体控制指令 3，并重新启动封面动画。 */
class CoverMediaControl3ClickListener(
    private val fragment: Theme3LandMusicLyricNormalPluginFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickGuard.isRepeatClick()) return

        QQMusicCarController.instance.sendMediaControl(3)
        // The ?. call skips the animation when the fragment currently has no cover image view.
        fragment.coverImage?.startAnimation(fragment.rotateAnimation)
    }
}
