/*
 * Splits one LRC line that starts with a bracket tag into the tag and the text after it. When the
 * part before the colon is all digits, the minutes:seconds tag is turned into milliseconds. Other
 * tags, such as metadata keys, come back as their raw key and value. metadata and sentences start
 * empty and are not filled by splitTimeTag.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core

import java.io.BufferedReader
import java.util.Hashtable
import java.util.regex.Pattern

/**
 * 歌词解析器。
 */
class LyricParser(
    val reader: BufferedReader
) {
    /**
     * 元数据
     *
     */
    val metadata = Hashtable<String, String>(0)

    /**
     * 歌词每一行体内容
     *
     */
    val sentences = ArrayList<Sentence>(25)

    /**
     * Used with matches(), so the whole minutes part must be digits.
     */
    private val timeTagPattern: Pattern = Pattern.compile("[0-9]+")

    /**
     * 函数作用：将行首时间标签拆解为标签文本与歌词原文。
     * @param line 歌词原始行内容
     * @return 拆分结果；第 1 项为内部可转换时间时返回毫秒序列化字符串，第 2 项为歌词原文
     */
    @Throws(LyricParseException::class)
    fun splitTimeTag(line: String?): Array<String> {
        var seconds: Double
        // A null line throws NullPointerException from the !! operator before this check runs.
        if (line!!.length < 3 || "[" != line.substring(0, 1))
            throw LyricParseException(line)
        val i = line.indexOf("]")
        // The "]" must be at index 2 or later, so the tag holds at least one character between the
        // brackets.
        if (i < 2)
            throw LyricParseException(line)
        var result = line.substring(1, i).split("\\:".toRegex(), 2).toTypedArray()
        if (result.size < 2)
            throw LyricParseException(line)
        // For a tag like "[ar:Name]" this branch is skipped and ["ar","Name"] is returned,
        // dropping any text after the bracket.
        if (timeTagPattern.matcher(result[0]).matches()) {
            try {
                seconds = result[1].toDouble()
            } catch (e: NumberFormatException) {
                throw LyricParseException(result[1])
            }

            // For "[01:02.5]hi", (1*60+2.5)*1000 rounds to 62500, so the result is ["62500","hi"].
            result = arrayOf((Math.round((result[0].toInt() * 60 + seconds) * 1000)).toString() + "", line.substring(i + 1))
        }
        return result
    }

    /**
     * 函数作用：描述歌词解析阶段的业务异常语义。
     */
    class LyricParseException(s: String) : Exception(s) {
        companion object {
            private val serialVersionUID: Long = -4668849369948178657L
        }
    }
}
