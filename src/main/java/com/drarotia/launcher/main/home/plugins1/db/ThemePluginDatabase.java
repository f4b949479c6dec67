/*
 * Room database at schema version 1 with a single user_theme_plugin table and its DAO;
 * ThemePluginDatabase_Impl supplies the concrete implementation.
 */
package com.drarotia.launcher.main.home.plugins1.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import themeplugin.UserThemePluginDao;

@Database(entities = {UserThemePluginEntity.class}, exportSchema = true, version = 1)
public abstract class ThemePluginDatabase extends RoomDatabase {
    public abstract UserThemePluginDao getUserThemePluginDao();
}
