/*
 * Click listener that sends media control code 3 through the shared QQMusicCarController instance
 * and skips clicks that ClickGuard reports as too fast.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.View
import click.ClickGuard
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

    internal class PortMusicLyricClick3 : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            QQMusicCarController.instance.sendMediaControl(3)
        }
    }
