/*
 * Immutable holder for the text fields of one fortune reading; @Keep stops code shrinking from
 * renaming or removing it.
 */
package com.drarotia.launcher.main.home.plugins1.fortune.mvvm

import androidx.annotation.Keep

@Keep
data class FortuneEntity(
    val all: String,
    val love: String,
    val money: String,
    val shortcomment: String,
    val suitable: String,
    val work: String
)
