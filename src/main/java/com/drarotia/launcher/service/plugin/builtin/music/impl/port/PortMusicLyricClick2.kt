/*
 * Click listener that sends media control code 2 through the shared QQMusicCarController instance
 * and drops clicks that ClickGuard flags as too fast.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.View
import click.ClickGuard
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

    internal class PortMusicLyricClick2 : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            QQMusicCarController.instance.sendMediaControl(2)
        }
    }
