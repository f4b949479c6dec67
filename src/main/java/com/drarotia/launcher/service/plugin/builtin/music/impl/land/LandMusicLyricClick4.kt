/*
 * Sends media-control code 1 when the clicked view is selected and code 0 otherwise, while
 * ignoring fast repeat clicks.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import click.ClickGuard

internal class LandMusicLyricClick4 : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        // The selection state is only read here and never changed by this handler.
        if (v.isSelected) {
            QQMusicCarController.instance.sendMediaControl(1)
        } else {
            QQMusicCarController.instance.sendMediaControl(0)
        }
    }
}
