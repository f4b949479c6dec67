/*
 * Expects splitTimeTag to throw LyricParseException for text with no bracketed tag and for a tag
 * whose part after the colon is not a number; the parser's reader is empty.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core

import org.junit.Test
import java.io.BufferedReader
import java.io.StringReader

/** A lyric line without a readable time tag is rejected. */
class LyricParserTest {
    private val parser = LyricParser(BufferedReader(StringReader("")))

    @Test(expected = LyricParser.LyricParseException::class)
    fun lineWithoutTagIsRejected() {
        parser.splitTimeTag("plain text")
    }

    @Test(expected = LyricParser.LyricParseException::class)
    fun unreadableSecondsAreRejected() {
        parser.splitTimeTag("[01:xx]Hi")
    }
}
