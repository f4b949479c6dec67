/*
 * Concrete AppDataBase that creates, checks and opens the five tables and hands out one lazily
 * built DAO per table. createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite
 * helper: a new file gets every CREATE statement and the identity hash, an opened file publishes
 * its handle and starts invalidation tracking, and onValidateSchema checks each table against the
 * expected columns. All DAO getters lock on this object for double-checked creation, and
 * clearAllTables empties every table in one transaction before compacting the file.
 */
package com.drarotia.launcher.service.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import apphistory.AppHistoryDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.history.LightAppHistoryDao;
import app.db.history.LightAppHistoryDaoImpl;
import news.db.NewsDao;
import news.db.NewsDaoImpl;
import rubbish.cache.db.FileCacheDao;
import rubbish.cache.db.FileCacheDaoImpl;
import apphistory.AppHistoryDao;
import dao.AppCustomDao;
import dao.AppCustomDao_Impl;

@SuppressWarnings("unchecked")
public final class AppDataBase_Impl extends AppDataBase {

    /**
     * Each DAO field stays null until its getter first runs and is then set once; volatile lets
     * the lock-free first read in the getter see an instance fully built by another thread.
     */
    public volatile AppHistoryDao_Impl appHistoryDao;

    public volatile FileCacheDaoImpl rubbishFileCacheDao;

    public volatile AppCustomDao_Impl appCustomDao;
    public volatile LightAppHistoryDaoImpl lightAppHistoryDao;

    public volatile NewsDaoImpl infoNewsDao;

    /**
     * Room checks this map against the converters supplied at build time; each DAO maps to an
     * empty list, so none of them needs a converter instance passed in.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> annotationHashMap = new HashMap<>();
        annotationHashMap.put(FileCacheDao.class, Collections.emptyList());
        annotationHashMap.put(AppHistoryDao.class, Collections.emptyList());
        annotationHashMap.put(LightAppHistoryDao.class, Collections.emptyList());
        annotationHashMap.put(AppCustomDao.class, Collections.emptyList());
        annotationHashMap.put(NewsDao.class, Collections.emptyList());
        return annotationHashMap;
    }

    /**
     * Double-checked lazy creation: once the field is set, the fast path returns it with no lock;
     * inside the lock the null test is repeated so two threads that both saw null still build only
     * one FileCacheDaoImpl. The other four getters follow the same pattern on the same monitor, so
     * creating one DAO briefly blocks creating another.
     */
    @Override
    public final FileCacheDao getRubbishFileCacheDao() {
        if (rubbishFileCacheDao != null) {
            return rubbishFileCacheDao;
        } else {
            synchronized (this) {
                if (rubbishFileCacheDao == null) {
                    rubbishFileCacheDao = new FileCacheDaoImpl(this);
                }
                return rubbishFileCacheDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread (unless the database was built to allow that), as
        // the deletes, checkpoint and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDb = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes share one transaction: if any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back, so
            // the tables are emptied all together or not at all.
            super.beginTransaction();
            writableDb.execSQL("DELETE FROM `file_cache`");
            writableDb.execSQL("DELETE FROM `app_history`");
            writableDb.execSQL("DELETE FROM `light_app_history`");
            writableDb.execSQL("DELETE FROM `app_custom`");
            writableDb.execSQL("DELETE FROM `info_news`");
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, so the transaction is always closed before the
            // checkpoint and VACUUM.
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main file so VACUUM can
            // compact pages freed by the deletes; the returned cursor is closed at once.
            writableDb.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when this call is
            // nested in an outer transaction that is still open.
            if (!writableDb.inTransaction()) {
                writableDb.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist; the five table names must match the tables created
        // below, since only listed tables have their changes reported to observers.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "file_cache", "app_history", "light_app_history", "app_custom", "info_news");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Version 4 here must equal the @Database version. The two strings after the delegate are
        // the identity hash, which createAllTables also writes into room_master_table, and a
        // legacy hash; on open RoomOpenHelper refuses a file whose stored hash matches neither,
        // which catches a schema change made without a version bump.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase _db) {
                // Runs only for a brand-new file. Each CREATE statement must agree with the
                // columns in onValidateSchema on type, NOT NULL, key and default, or validation of
                // that table fails; IF NOT EXISTS leaves an existing table untouched.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `file_cache` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `file_package` TEXT NOT NULL DEFAULT '', `file_name` TEXT NOT NULL DEFAULT '', `file_type` TEXT NOT NULL DEFAULT '', `file_parent_path` TEXT NOT NULL DEFAULT '', `file_delete_path` TEXT NOT NULL DEFAULT '', `file_keep_path` TEXT NOT NULL DEFAULT '', `update_time` TEXT NOT NULL DEFAULT '')");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_history` (`pkgName` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `light_app_history` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `icon` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `showMode` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_custom` (`pkgName` TEXT NOT NULL, `insertTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pkgName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `info_news` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `content` TEXT NOT NULL, `toType` TEXT NOT NULL, `packageName` TEXT NOT NULL, `lightApp` TEXT, `wallpaper` TEXT, `audio` TEXT NOT NULL, `seconds` INTEGER NOT NULL, `releaseTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isPlayEnd` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds a single row with id 42; INSERT OR REPLACE overwrites
                // it, so there is never more than one stored hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aaad4f6d8879c40fb766467c3804b2bb')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase _db) {
                // Used for destructive migration: every table is dropped, IF EXISTS keeps a
                // missing table from raising an error, and afterwards each registered callback
                // gets onDestructiveMigration with the same handle.
                _db.execSQL("DROP TABLE IF EXISTS `file_cache`");
                _db.execSQL("DROP TABLE IF EXISTS `app_history`");
                _db.execSQL("DROP TABLE IF EXISTS `light_app_history`");
                _db.execSQL("DROP TABLE IF EXISTS `app_custom`");
                _db.execSQL("DROP TABLE IF EXISTS `info_news`");
                // mCallbacks is null when no callbacks were registered, so each loop over it is
                // guarded; the size is read once before iterating.
                final List<? extends RoomDatabase.Callback> _callbacks = AppDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase _db) {
                // Called after createAllTables on a new file, so callbacks see the empty tables
                // and can seed them.
                final List<? extends RoomDatabase.Callback> _callbacks = AppDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase _db) {
                // The handle and invalidation tracker are set before callbacks run, so a
                // callback's onOpen can already query and have its writes tracked.
                AppDataBase_Impl.this.mDatabase = _db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = AppDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Drops the triggers Room keeps for FTS tables before migration SQL runs, so the
                // migration does not fire them.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsFileCache = new HashMap<>(8);
                // Column arguments are name, SQL type, NOT NULL, primary-key position, default as
                // SQL text and origin. Here _id is INTEGER, NOT NULL, key position 1, default "0",
                // mirroring `_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0`; the TEXT
                // columns carry default "''" to mirror DEFAULT ''.
                _columnsFileCache.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_package", new TableInfo.Column("file_package", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_type", new TableInfo.Column("file_type", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_parent_path", new TableInfo.Column("file_parent_path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_delete_path", new TableInfo.Column("file_delete_path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_keep_path", new TableInfo.Column("file_keep_path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                // Empty sets: the expected table declares no foreign keys and no indices, and
                // these sets take part in the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFileCache = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesFileCache = new HashSet<>(0);
                final TableInfo _infoFileCache = new TableInfo("file_cache", _columnsFileCache, _foreignKeysFileCache, _indicesFileCache);
                final TableInfo _existingFileCache = TableInfo.read(db, "file_cache");
                if (!_infoFileCache.equals(_existingFileCache)) {
                    // The message names the table and its entity class and prints both the
                    // expected and the found shape, which is the text to compare when opening
                    // fails.
                    return new RoomOpenHelper.ValidationResult(false, "file_cache(com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache).\n"
                            + " Expected:\n" + _infoFileCache + "\n"
                            + " Found:\n" + _existingFileCache);
                }
                final HashMap<String, TableInfo.Column> _columnsAppHistory = new HashMap<>(2);
                // pkgName is the sole key (position 1), so app_history holds one row per package;
                // updateTime has no default (null), so every insert must supply it.
                _columnsAppHistory.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppHistory = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAppHistory = new HashSet<>(0);
                final TableInfo _infoAppHistory = new TableInfo("app_history", _columnsAppHistory, _foreignKeysAppHistory, _indicesAppHistory);
                final TableInfo _existingAppHistory = TableInfo.read(db, "app_history");
                if (!_infoAppHistory.equals(_existingAppHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_history(com.drarotia.launcher.service.history.app.bean.AppHistoryBean).\n"
                            + " Expected:\n" + _infoAppHistory + "\n"
                            + " Found:\n" + _existingAppHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsLightAppHistory = new HashMap<>(8);
                // All eight light_app_history columns are NOT NULL with no default, keyed on id.
                _columnsLightAppHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("showMode", new TableInfo.Column("showMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLightAppHistory = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesLightAppHistory = new HashSet<>(0);
                final TableInfo _infoLightAppHistory = new TableInfo("light_app_history", _columnsLightAppHistory, _foreignKeysLightAppHistory, _indicesLightAppHistory);
                final TableInfo _existingLightAppHistory = TableInfo.read(db, "light_app_history");
                if (!_infoLightAppHistory.equals(_existingLightAppHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "light_app_history(com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean).\n"
                            + " Expected:\n" + _infoLightAppHistory + "\n"
                            + " Found:\n" + _existingLightAppHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsAppCustom = new HashMap<>(2);
                _columnsAppCustom.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // insertTime expects default "0", mirroring DEFAULT 0 in the CREATE statement of
                // app_custom.
                _columnsAppCustom.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppCustom = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAppCustom = new HashSet<>(0);
                final TableInfo _infoAppCustom = new TableInfo("app_custom", _columnsAppCustom, _foreignKeysAppCustom, _indicesAppCustom);
                final TableInfo _existingAppCustom = TableInfo.read(db, "app_custom");
                if (!_infoAppCustom.equals(_existingAppCustom)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_custom(com.drarotia.launcher.service.customapp.AppCustomBean).\n"
                            + " Expected:\n" + _infoAppCustom + "\n"
                            + " Found:\n" + _existingAppCustom);
                }
                final HashMap<String, TableInfo.Column> _columnsInfoNews = new HashMap<>(13);
                _columnsInfoNews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("toType", new TableInfo.Column("toType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // lightApp and wallpaper are the only nullable info_news columns (NOT NULL false),
                // just as the CREATE statement leaves them without NOT NULL.
                _columnsInfoNews.put("lightApp", new TableInfo.Column("lightApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("wallpaper", new TableInfo.Column("wallpaper", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("releaseTime", new TableInfo.Column("releaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("isPlayEnd", new TableInfo.Column("isPlayEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInfoNews = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesInfoNews = new HashSet<>(0);
                final TableInfo _infoInfoNews = new TableInfo("info_news", _columnsInfoNews, _foreignKeysInfoNews, _indicesInfoNews);
                final TableInfo _existingInfoNews = TableInfo.read(db, "info_news");
                if (!_infoInfoNews.equals(_existingInfoNews)) {
                    return new RoomOpenHelper.ValidationResult(false, "info_news(com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean).\n"
                            + " Expected:\n" + _infoInfoNews + "\n"
                            + " Found:\n" + _existingInfoNews);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "aaad4f6d8879c40fb766467c3804b2bb", "0d861d15996f92cf476cf2ec67888d1f");
        // The SQLite helper is built for the configured context and file name with RoomOpenHelper
        // as its callback, so create, upgrade and open events reach the delegate; the factory from
        // the configuration makes the concrete helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * 最近使用App 数据库操作方法
     */
    @Override
    public final AppHistoryDao getAppHistoryDao() {
        // Same double-checked creation as getRubbishFileCacheDao, under the same lock.
        if (appHistoryDao != null) {
            return appHistoryDao;
        } else {
            synchronized (this) {
                if (appHistoryDao == null) {
                    appHistoryDao = new AppHistoryDao_Impl(this);
                }
                return appHistoryDao;
            }
        }
    }

    @Override
    public final LightAppHistoryDao getLightAppHistoryDao() {
        if (lightAppHistoryDao != null) {
            return lightAppHistoryDao;
        } else {
            synchronized (this) {
                // Without braces the if guards only the assignment; the return below runs whether
                // or not an instance was just created.
                if (lightAppHistoryDao == null)
                    lightAppHistoryDao = new LightAppHistoryDaoImpl(this);
                return lightAppHistoryDao;
            }
        }
    }

    @Override
    public final AppCustomDao getAppCustomDao() {
        if (appCustomDao != null) {
            return appCustomDao;
        } else {
            synchronized (this) {
                if (appCustomDao == null) {
                    appCustomDao = new AppCustomDao_Impl(this);
                }
                return appCustomDao;
            }
        }
    }

    @Override
    public final NewsDao getInfoNewsDao() {
        // Same pattern; the NewsDaoImpl is built with this database and shared by every caller
        // afterwards.
        if (infoNewsDao != null) {
            return infoNewsDao;
        } else {
            synchronized (this) {
                if (infoNewsDao == null) {
                    infoNewsDao = new NewsDaoImpl(this);
                }
                return infoNewsDao;
            }
        }
    }

}
