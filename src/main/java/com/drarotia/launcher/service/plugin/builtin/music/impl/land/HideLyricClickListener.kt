/*
 * Collapses the fragment's lyric display on click, ignoring any click that ClickGuard flags as a
 * repeat.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import click.ClickGuard

/** 点击收起歌词显示。 */
class HideLyricClickListener(private val fragment: Theme3LandMusicLyricNormalPluginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickGuard.isRepeatClick()) return

        fragment.hideLyric()
    }
}
