/*
 * Click listener that asks the fragment to switch the cover page, skipping clicks that ClickGuard
 * treats as too fast.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.View
import click.ClickGuard

    internal class PortMusicLyricClick6(
        val fragment: PortMusicLyricNormalPluginFragment,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            fragment.switchCoverPage()
        }
    }
