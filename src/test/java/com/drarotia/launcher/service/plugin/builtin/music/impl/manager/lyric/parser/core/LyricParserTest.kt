package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import java.io.BufferedReader
import java.io.StringReader

/** A lyric line's time tag becomes the millisecond offset at which the line shows. */
class LyricParserTest {
    private val parser = LyricParser(BufferedReader(StringReader("")))

    @Test
    fun timeTagsAndMetadataTags() {
        assertArrayEquals(arrayOf("62500", "Hi"), parser.splitTimeTag("[01:02.50]Hi"))
        assertArrayEquals(arrayOf("ar", "Singer"), parser.splitTimeTag("[ar:Singer]"))
    }

    @Test(expected = LyricParser.LyricParseException::class)
    fun lineWithoutTagIsRejected() {
        parser.splitTimeTag("plain text")
    }

    @Test(expected = LyricParser.LyricParseException::class)
    fun unreadableSecondsAreRejected() {
        parser.splitTimeTag("[01:xx]Hi")
    }
}
