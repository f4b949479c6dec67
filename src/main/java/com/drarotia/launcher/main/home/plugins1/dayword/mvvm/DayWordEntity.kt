/*
 * Holds one daily quote's text and its author.
 */
package com.drarotia.launcher.main.home.plugins1.dayword.mvvm

import androidx.annotation.Keep

@Keep
data class DayWordEntity (
    val content:String,
    val creator:String,
)
