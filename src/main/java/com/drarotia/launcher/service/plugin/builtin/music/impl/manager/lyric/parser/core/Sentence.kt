/*
 * Holds one timed lyric line with start and end times in milliseconds. A time of -1 means that
 * side is unset, and index also defaults to -1. isInTime treats an unset bound as open. The nested
 * comparator orders sentences by start time.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core

import java.io.Serializable
import java.util.Comparator

/**
 * 歌词每一行体内容
 *
 */
class Sentence @JvmOverloads constructor(
    /**
     * 内容
     *
     */
    var content: String?,
    /**
     * 开始时间
     *
     */
    var fromTime: Long = -1,
    /**
     * 结束时间
     *
     */
    var toTime: Long = -1
) : Serializable {
    /**
     * 行索引
     *
     */
    var index = -1

    /**
     * Builds an empty-content sentence with only a start time, leaving the end unset.
     */
    constructor(fromTime: Long) : this("", fromTime, -1)

    /**
     * 歌词信息
     *
     *
     */
    override fun toString(): String {
        // A sentence with index 3 from 1000 to 2000 and content "hi" prints as
        // {index:3|1000(hi)2000}.
        return StringBuilder().append("{index:").append(index).append("|")
            .append(fromTime).append("(")
            .append(content).append(")").append(toTime).append("}").toString()
    }

    /**
     * 得到一行歌词的持续时间
     *
     */
    val during: Long
        get() = toTime - fromTime + 1

    /**
     * 给定一个时间点, 判断句子是否在这个时间段内
     *
     */
    fun isInTime(ms: Long): Boolean {
        // A negative time counts as inside every sentence.
        if (ms < 0) {
            return true
        }
        // Both bounds are inclusive. For 1000..2000, a time of 500 is before the start, 2000 is
        // inside, and with toTime -1 there is no upper limit.
        val beforeStart = !(fromTime == -1L || ms >= fromTime)
        val afterEnd = !(toTime == -1L || ms <= toTime)
        return !beforeStart && !afterEnd
    }

    /**
     * 函数作用：按 `fromTime` 从小到大排序句子序列。
     */
    class SentenceFromTimeComparator : Comparator<Sentence> {
        override fun compare(sent1: Sentence, sent2: Sentence): Int {
            // The sign of the start-time difference gives the order, and equal starts compare as
            // 0.
            return (sent1.fromTime - sent2.fromTime).toInt()
        }
    }

    companion object {
        private val serialVersionUID: Long = -7463622619946509670L
    }
}
