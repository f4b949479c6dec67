/*
 * Holds one timed lyric line with its cached height and text layouts, and builds layouts through a
 * version-dependent helper. Lines sort by start time, and the helper returns null for empty text.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric

import android.os.Build
import android.text.StaticLayout
import android.text.TextPaint

class LyricLine constructor(

    /**
     * 歌词当前这一行开始播放的时间
     */
    val timeMs: Long,

    /**
     * 歌词内容
     */
    val text: String
) : Comparable<LyricLine> {

    /**
     * 歌词的高度
     */
    var height: Float = Float.MIN_VALUE

    /**
     * Layout对象
     */
    var layout: StaticLayout? = null

    var secondLayout: StaticLayout? = null

    /**
     * Orders lines by ascending start time; the millisecond difference is narrowed to Int.
     */
    override fun compareTo(other: LyricLine): Int {
        return (timeMs - other.timeMs).toInt()
    }

    object StaticLayoutBuilder {

        /**
         * 创建StaticLayout
         * @param source 原始文本
         * @param paint 画笔
         * @param width 宽度
         * @param align Layout的对齐方式
         * @return StaticLayout对象，文本为空时返回null
         */
        fun createStaticLayout(
            source: String?,
            paint: TextPaint,
            width: Number,
            align: android.text.Layout.Alignment
        ): StaticLayout? {
            // Null or empty text yields no layout, so callers must handle a null result.
            if (source.isNullOrEmpty()) return null

            // From API 23 the builder is used; older versions use the constructor with the same
            // spacing and padding settings.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(source, 0, source.length, paint, width.toInt())
                    .setAlignment(align)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(false)
                    .build()
            } else {
                StaticLayout(
                    source,
                    paint,
                    width.toInt(),
                    align,
                    1.0f,
                    0.0f,
                    false
                )
            }
        }
    }
}
