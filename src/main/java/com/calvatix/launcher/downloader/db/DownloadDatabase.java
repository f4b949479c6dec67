/*
 * Declares the Room database over three download tables at schema version 1, without exporting the
 * schema; the one abstract DAO accessor is how callers reach those tables.
 */
package com.calvatix.launcher.downloader.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.calvatix.launcher.downloader.db.entity.DownloadBlockEntity;
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity;
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity;

import app.download.db.DownloadTaskDao;

@Database(
        entities = {
                DownloadFileEntity.class,
                DownloadTaskEntity.class,
                DownloadBlockEntity.class
        },
        version = 1,
        exportSchema = false
)
public abstract class DownloadDatabase extends RoomDatabase {
    public abstract DownloadTaskDao getDao();
}
