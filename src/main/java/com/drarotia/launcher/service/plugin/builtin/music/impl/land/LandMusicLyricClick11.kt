/*
 * Click handler that ignores fast repeat clicks via ClickGuard and otherwise tells the fragment to
 * show its action group.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import click.ClickGuard

internal class LandMusicLyricClick11(private val fragment: LandMusicLyricNormalPluginFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        fragment.showActionGroup()
    }
}
