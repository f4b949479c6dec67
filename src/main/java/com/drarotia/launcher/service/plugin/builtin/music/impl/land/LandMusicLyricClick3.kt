/*
 * On a click that ClickGuard accepts, sends media-control code 3 to the QQMusicCarController
 * singleton, then starts the fragment's rotateAnimation on the cover image.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import click.ClickGuard

internal class LandMusicLyricClick3(private val fragment: LandMusicLyricNormalPluginFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        QQMusicCarController.instance.sendMediaControl(3)
        // The animation is skipped when the cover view is null, but the control code has already
        // been sent.
        fragment.coverImageView?.startAnimation(fragment.rotateAnimation)
    }
}
