/*
 * Click handler that, once ClickGuard lets the click through, calls showActionGroup on the owning
 * fragment.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import click.ClickGuard

internal class LandMusicLyricClick10(private val fragment: LandMusicLyricNormalPluginFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        fragment.showActionGroup()
    }
}
