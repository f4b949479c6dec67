/*
 * Concrete Room database for the theme-plugin store, holding one table, user_theme_plugin, keyed
 * by a non-null integer position and storing a non-null blob. It creates one shared DAO lazily and
 * builds the SQLite open helper. RoomOpenHelper calls this helper's delegate while opening:
 * createAllTables runs on a new file, onValidateSchema compares the live table with the expected
 * shape, and onOpen wires the invalidation tracker and runs the registered callbacks. The identity
 * hash stored in room_master_table is checked on open to detect a changed schema. clearAllTables
 * empties the table and compacts the file.
 */
package com.drarotia.launcher.main.home.plugins1.db;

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

import themeplugin.UserThemePluginDao;
import themeplugin.UserThemePluginDao_Impl;

public final class ThemePluginDatabase_Impl extends ThemePluginDatabase {
    /**
     * Volatile, so that a DAO published by one thread is fully visible to threads that read it on
     * the lock-free fast path.
     */
    public volatile UserThemePluginDao_Impl _userThemePluginDao;

    @Override
    public final UserThemePluginDao getUserThemePluginDao() {
        UserThemePluginDao userThemePluginDao;
        // Fast path without taking the lock once the DAO exists.
        if (this._userThemePluginDao != null) {
            return this._userThemePluginDao;
        }
        synchronized (this) {
            // Checked again inside the lock, so two threads racing past the first check still
            // create only one DAO.
            if (this._userThemePluginDao == null) {
                this._userThemePluginDao = new UserThemePluginDao_Impl(this);
            }
            userThemePluginDao = this._userThemePluginDao;
        }
        return userThemePluginDao;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room's main-thread check runs before any write is attempted.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes the rows but keeps the table and its schema.
            writableDatabase.execSQL("DELETE FROM `user_theme_plugin`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the write-ahead log is checkpointed into the main file even when
            // the delete fails.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped if one is still open on
            // this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // There are no views or shadow tables; only user_theme_plugin is observed, so queries that
        // watch it are told when it changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"user_theme_plugin"});
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 passed to the delegate is the schema version and matches the version declared on
        // ThemePluginDatabase.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // position is the sole primary key, so there is at most one row per position.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_theme_plugin` (`position` INTEGER NOT NULL, `dataBytes` BLOB NOT NULL, PRIMARY KEY(`position`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads back the row with id 42 on open and compares its hash with the one
                // passed to RoomOpenHelper below.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d0ac82d13fd5082f76a7adfb5747657')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Used for destructive migration: the table is dropped, then each registered
                // callback is told so that it can react.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user_theme_plugin`");
                if (ThemePluginDatabase_Impl.this.mCallbacks != null) {
                    int size = ThemePluginDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ThemePluginDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (ThemePluginDatabase_Impl.this.mCallbacks != null) {
                    int size = ThemePluginDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ThemePluginDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is assigned before the tracker and the callbacks run, so both of them
                // see the open connection.
                ThemePluginDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                ThemePluginDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (ThemePluginDatabase_Impl.this.mCallbacks != null) {
                    int size = ThemePluginDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ThemePluginDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room's standard pre-migration cleanup of FTS sync triggers.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
                // The column arguments are name, type, not-null, primary-key position, default
                // value and creation source; position is key column 1, and dataBytes has 0 because
                // it is not part of the key.
                hashMap.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, 1));
                hashMap.put("dataBytes", new TableInfo.Column("dataBytes", "BLOB", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("user_theme_plugin", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "user_theme_plugin");
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message lists the expected and found table shapes side by side.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "user_theme_plugin(com.drarotia.launcher.main.home.plugins1.db.UserThemePluginEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "5d0ac82d13fd5082f76a7adfb5747657", "52401f02d00039cda21d6b91d726b996")).build());
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // The DAO needs no type converters, so an empty list is registered for it.
        hashMap.put(UserThemePluginDao.class, Collections.<Class<?>>emptyList());
        return hashMap;
    }
}
