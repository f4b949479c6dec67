package com.drarotia.launcher.service.plugin.builtin.music.impl.qq

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricLine
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX

/** The lyric view calls of this plugin page, in the lyric view's own terms. */

/** Shows [lines] (sorted by start time) from the top; an empty list clears the view. */
fun LyricViewX.setLines(lines: MutableList<LyricLine>) = loadLyric(lines)

/** Moves to the line playing at [timeMs]; [smooth] animates the scroll. */
fun LyricViewX.updateProgress(timeMs: Long, smooth: Boolean) = updateTime(timeMs, smooth)
