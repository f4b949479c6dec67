/*
 * Room entity for table wallpaper_video, keyed by a string id. Its fields are read-only, and
 * isScreenLand has the SQL column default 1.
 */
package com.drarotia.launcher.service.wallpaper.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "wallpaper_video")
data class WallpaperVideoEntity(
    @PrimaryKey val id: String,
    val url: String,
    val darMode: Boolean,
    @ColumnInfo(name = "isScreenLand", defaultValue = "1") val isScreenLand: Boolean,
)
