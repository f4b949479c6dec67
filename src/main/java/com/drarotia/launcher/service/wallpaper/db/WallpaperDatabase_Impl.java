/*
 * Room's concrete WallpaperDatabase creates the wallpaper_mine and wallpaper_video tables, checks
 * the columns it finds against the ones the entities expect, and hands out one lazily built DAO of
 * each kind. createOpenHelper wraps a delegate in RoomOpenHelper, which uses the identity hash to
 * decide whether to create, migrate or validate the file before calling onOpen. The table SQL, the
 * column checks and the hash must change together, or opening fails.
 */
package com.drarotia.launcher.service.wallpaper.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.wallpaper.db.WallpaperMineDao;
import app.wallpaper.db.WallpaperMineDaoImpl;
import app.wallpaper.db.WallpaperVideoDao;
import app.wallpaper.db.WallpaperVideoDaoImpl;

/**
 * Room implementation of WallpaperDatabase ("wallpaper_db"), in the form of ThemePluginDatabase_Impl.
 * The table SQL and the column checks must agree with WallpaperMineEntity and
 * WallpaperVideoEntity and with the SQL in the DAO implementations.
 */
public final class WallpaperDatabase_Impl extends WallpaperDatabase {
    /**
     * Written into room_master_table at creation and given to RoomOpenHelper as both the current
     * and the legacy hash; a stored hash matching neither stops the database from opening, so it
     * must change whenever the table SQL does.
     */
    private static final String IDENTITY_HASH = "3c8f0f3b6f2a4d0e9b1c7a5e2d4f6a81";

    /**
     * Built on first request, then shared; volatile so the unlocked fast path sees a fully built
     * DAO, and the second null check under the lock stops two racing threads from each building
     * one.
     */
    private volatile WallpaperMineDao _mineDao;
    private volatile WallpaperVideoDao _videoDao;

    @Override
    public WallpaperMineDao mineDao() {
        if (_mineDao != null) {
            return _mineDao;
        }
        synchronized (this) {
            if (_mineDao == null) {
                _mineDao = new WallpaperMineDaoImpl(this);
            }
            return _mineDao;
        }
    }

    @Override
    public WallpaperVideoDao videoDao() {
        if (_videoDao != null) {
            return _videoDao;
        }
        synchronized (this) {
            if (_videoDao == null) {
                _videoDao = new WallpaperVideoDaoImpl(this);
            }
            return _videoDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room forbids clearing on the main thread unless main-thread queries were allowed when
        // the database was built.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves neither table emptied.
            super.beginTransaction();
            db.execSQL("DELETE FROM `wallpaper_mine`");
            db.execSQL("DELETE FROM `wallpaper_video`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction ends, the checkpoint moves the WAL into the main file and
            // VACUUM shrinks it; VACUUM is skipped while a caller's outer transaction is still
            // open, since SQLite rejects it there.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; tracking both tables lets Room notify observers of queries on
        // either one when it changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "wallpaper_mine", "wallpaper_video");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1, as in the @Database annotation.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The DEFAULT clauses here, '' for urlBlur and 1 for isScreenLand, must reappear
                // as the default values in onValidateSchema, or the table would fail its own
                // check.
                db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_mine` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `urlBlur` TEXT NOT NULL DEFAULT '', `darMode` INTEGER NOT NULL, `isScreenLand` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_video` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `darMode` INTEGER NOT NULL, `isScreenLand` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `wallpaper_mine`");
                db.execSQL("DROP TABLE IF EXISTS `wallpaper_video`");
                // After a destructive drop, each registered callback is told that the data is
                // gone.
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Set before the user callbacks run, so a callback that queries or observes tables
                // finds the tracker ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> mine = new HashMap<>(5);
                // Column arguments are the name, the SQL type, NOT NULL, the primary-key position
                // (1 for id, 0 for the rest) and the default as SQL text, so urlBlur's default is
                // written as quoted ''.
                mine.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                mine.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                mine.put("urlBlur", new TableInfo.Column("urlBlur", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                mine.put("darMode", new TableInfo.Column("darMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                mine.put("isScreenLand", new TableInfo.Column("isScreenLand", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                TableInfo mineInfo = new TableInfo("wallpaper_mine", mine, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo mineFound = TableInfo.read(db, "wallpaper_mine");
                if (!mineInfo.equals(mineFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "wallpaper_mine(com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity).\n Expected:\n" + mineInfo + "\n Found:\n" + mineFound);
                }
                HashMap<String, TableInfo.Column> video = new HashMap<>(4);
                video.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                video.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                video.put("darMode", new TableInfo.Column("darMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                video.put("isScreenLand", new TableInfo.Column("isScreenLand", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                TableInfo videoInfo = new TableInfo("wallpaper_video", video, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo videoFound = TableInfo.read(db, "wallpaper_video");
                if (!videoInfo.equals(videoFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "wallpaper_video(com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity).\n Expected:\n" + videoInfo + "\n Found:\n" + videoFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // RoomOpenHelper, set as the callback, drives the delegate above through create, migrate
        // and open under the configured name.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build());
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type converter, so each maps to an empty list.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(WallpaperMineDao.class, Collections.<Class<?>>emptyList());
        map.put(WallpaperVideoDao.class, Collections.<Class<?>>emptyList());
        return map;
    }
}
