/*
 * Holds one package's cache, data and code byte counts; size() returns their sum.
 */
package com.drarotia.launcher.main.rubbish

import androidx.annotation.Keep

@Keep
data class RubbishApp(
    val pkgName:String,
    var appCacheSize:Long = 0,
    var appDataSize:Long = 0,
    var appCodeSize:Long = 0
) {
    fun size() = appCodeSize + appDataSize + appCacheSize
}
