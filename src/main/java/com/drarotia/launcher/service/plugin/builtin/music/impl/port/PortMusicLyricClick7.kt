/*
 * Click listener that forwards a click to the fragment's openMusicApp unless ClickGuard reports it
 * as a fast click.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.View
import click.ClickGuard

    internal class PortMusicLyricClick7(
        val fragment: PortMusicLyricNormalPluginFragment,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            fragment.openMusicApp()
        }
    }
