/*
 * Click handler that asks the fragment to show its action group, unless ClickGuard flags a fast
 * repeat click.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import click.ClickGuard

internal class LandMusicLyricClick7(private val fragment: LandMusicLyricNormalPluginFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        fragment.showActionGroup()
    }
}
