/*
 * Room entity for table wallpaper_mine, keyed by a string id. urlBlur and isScreenLand have SQL
 * column defaults, and darMode is its only mutable field.
 */
package com.drarotia.launcher.service.wallpaper.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "wallpaper_mine")
data class WallpaperMineEntity(
    @PrimaryKey val id: String,
    val url: String,
    @ColumnInfo(name = "urlBlur", defaultValue = "") val urlBlur: String,
    var darMode: Boolean,
    @ColumnInfo(name = "isScreenLand", defaultValue = "1") val isScreenLand: Boolean
)
