package com.drarotia.launcher.service.lanrivia

import app.files.Mp3FileScanner
import com.drarotia.launcher.main.widgets.DarkModeImageView
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState

/**
 * Play code of the state as the music sources write it: 2 playing, 3 paused, -1 for no state or
 * anything else.
 */
fun playStatusOf(state: QQMusicUpdateState?): Int = state?.state ?: -1

/** Sets whether this text follows the wallpaper's light/dark colours. */
fun DarkModeTextView.setForceEnable(enable: Boolean) {
    forceEnable = enable
}

/** Sets whether this icon is tinted after the wallpaper's light/dark colours. */
fun DarkModeImageView.setForceEnable(enable: Boolean) {
    forceEnable = enable
}

/** The visualizer is off ("flag_visualize" unset or "visualize_none"). */
fun Mp3FileScanner.Companion.isNoneSelected(): Boolean = isVisualizeNone()

/** The first visualizer style is chosen. */
fun Mp3FileScanner.Companion.isView1Selected(): Boolean = isVisualizeView1()

/** Stores the chosen visualizer style under "flag_visualize". */
fun Mp3FileScanner.Companion.save(value: String) = setVisualize(value)
