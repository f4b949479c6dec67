/*
 * Room row holding a byte array per position, with the position as primary key.
 */
package com.drarotia.launcher.main.home.plugins1.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "user_theme_plugin")
data class UserThemePluginEntity(
    @PrimaryKey val position: Int,
    val dataBytes: ByteArray,
)
