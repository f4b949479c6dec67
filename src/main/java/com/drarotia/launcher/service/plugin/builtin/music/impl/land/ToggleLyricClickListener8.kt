/*
 * Toggles the fragment's lyric display on click, unless ClickGuard flags that click as a repeat
 * click.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import click.ClickGuard

/** 点击切换歌词显示。 */
class ToggleLyricClickListener8(private val fragment: Theme3LandMusicLyricNormalPluginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickGuard.isRepeatClick()) return

        fragment.toggleLyric()
    }
}
