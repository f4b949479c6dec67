/*
 * Click handler that asks the fragment to show its action group, unless ClickGuard rejects the
 * click as too fast.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import click.ClickGuard

internal class LandMusicLyricClick1(private val fragment: LandMusicLyricNormalPluginFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        fragment.showActionGroup()
    }
}
