package com.drarotia.launcher.service.wallpaper.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.wallpaper.db.WallpaperMineDao
import app.wallpaper.db.WallpaperVideoDao

/**
 * The "wallpaper_db" Room database that WallpaperService opens: the user's own wallpapers
 * (wallpaper_mine) and the cached videos (wallpaper_video).
 */
@Database(entities = [WallpaperMineEntity::class, WallpaperVideoEntity::class], version = 1, exportSchema = false)
abstract class WallpaperDatabase : RoomDatabase() {
    abstract fun mineDao(): WallpaperMineDao
    abstract fun videoDao(): WallpaperVideoDao
}
