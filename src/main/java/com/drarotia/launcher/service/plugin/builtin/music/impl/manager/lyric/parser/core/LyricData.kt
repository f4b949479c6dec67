package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core

/**
 * The lyrics of one song as LyricParser reads them: its timed lines in order.
 */
class LyricData(
    val sentences: List<Sentence>
)
