/*
 * Click listener that chooses a media control code from the clicked view's selected state and
 * sends it through QQMusicCarController, after ClickGuard's fast-click check.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.View
import click.ClickGuard
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

    internal class PortMusicLyricClick4 : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            // A selected view sends 1, and an unselected view sends 0.
            if (view.isSelected) QQMusicCarController.instance.sendMediaControl(1) else QQMusicCarController.instance.sendMediaControl(0)
        }
    }
