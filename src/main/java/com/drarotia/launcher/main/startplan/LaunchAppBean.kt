/*
 * Describes one app in the start plan and is kept from shrinking so its serialized field names
 * stay stable.
 */
package com.drarotia.launcher.main.startplan

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LaunchAppBean(
    val pkgName: String,
    val name: String,
    var delayMillis: Int,
    val pin: Boolean,
    val type: Int,
    val timestamp: Long
) : Serializable
