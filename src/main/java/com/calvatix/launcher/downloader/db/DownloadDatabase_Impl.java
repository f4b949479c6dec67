/*
 * Backs the abstract download database with the Room plumbing it needs. createOpenHelper builds a
 * delegate that creates, drops, opens and validates the three tables, and hands it to the
 * configured SQLite helper factory. The invalidation tracker is built over the same three table
 * names. clearAllTables empties every table in one transaction and then compacts the file. getDao
 * lazily creates one shared DAO bound to this database, so every caller after the first gets the
 * same instance.
 */
package com.calvatix.launcher.downloader.db;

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

import app.download.db.DownloadTaskDao;
import app.download.db.DownloadTaskDaoImpl;

public final class DownloadDatabase_Impl extends DownloadDatabase {
    /**
     * The field is volatile so that a DAO published inside the synchronized block in getDao is
     * seen fully built by threads that read it without the lock.
     */
    public volatile DownloadTaskDaoImpl dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here has a shadow table and no view is declared, so
        // only the three named tables are watched for changes.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this,
                shadowTablesMap, viewTables, "downloadFile", "downloadTask", "downloadBlock");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with version 1, matching the version on the abstract class; the
        // two hash strings passed after it let RoomOpenHelper compare the schema identity stored
        // in the file with this one.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // The primary key lists taskName before fileName, so a single task cannot hold two
                // rows with the same file name; the same file name under another task is allowed.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadFile` (`fileName` TEXT NOT NULL, `taskName` TEXT NOT NULL, `url` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `currentProgress` INTEGER NOT NULL, `md5` TEXT NOT NULL, `extra` TEXT NOT NULL, PRIMARY KEY(`taskName`, `fileName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadTask` (`name` TEXT NOT NULL, `state` TEXT NOT NULL, `extra` TEXT NOT NULL, PRIMARY KEY(`name`))");
                // Blocks are keyed by file path and block index, so each file keeps at most one
                // row per index, holding its range and current offset.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadBlock` (`filePath` TEXT NOT NULL, `blockIndex` INTEGER NOT NULL, `rangeFrom` INTEGER NOT NULL, `rangeTo` INTEGER NOT NULL, `currentOffset` INTEGER NOT NULL, PRIMARY KEY(`filePath`, `blockIndex`))");
                // The master table stores the schema identity hash that is written on the next
                // line, which the open helper later reads back.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4f12d3df6b3ed7b108d24f4b21c1966')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `downloadFile`");
                _db.execSQL("DROP TABLE IF EXISTS `downloadTask`");
                _db.execSQL("DROP TABLE IF EXISTS `downloadBlock`");
                // The callback list can be null, so it is checked before registered callbacks are
                // told that a destructive migration dropped the tables.
                if (DownloadDatabase_Impl.this.mCallbacks != null) {
                    int size = DownloadDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < size; ++_i) {
                        DownloadDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                if (DownloadDatabase_Impl.this.mCallbacks != null) {
                    int size = DownloadDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < size; ++_i) {
                        DownloadDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker is set up, and registered
                // callbacks run only after that, so they see a ready database.
                DownloadDatabase_Impl.this.mDatabase = _db;
                DownloadDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (DownloadDatabase_Impl.this.mCallbacks != null) {
                    int size = DownloadDatabase_Impl.this.mCallbacks.size();
                    for(int _i = 0; _i < size; ++_i) {
                        DownloadDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Full-text search sync triggers are dropped before any migration runs;
                // post-migrate does nothing extra.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes a name, a type, a not-null flag, a primary key position (0
                // means not in the key), a default value and a creation source. For this table,
                // taskName is position 1 and fileName is position 2, which matches PRIMARY
                // KEY(taskName, fileName) in the create statement.
                HashMap<String, TableInfo.Column> _columnsDownloadFile = new HashMap<>(7);
                _columnsDownloadFile.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, 1));
                _columnsDownloadFile.put("taskName", new TableInfo.Column("taskName", "TEXT", true, 1, null, 1));
                _columnsDownloadFile.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsDownloadFile.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
                _columnsDownloadFile.put("currentProgress", new TableInfo.Column("currentProgress", "INTEGER", true, 0, null, 1));
                _columnsDownloadFile.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, 1));
                _columnsDownloadFile.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDownloadFile = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDownloadFile = new HashSet<>(0);
                TableInfo _infoDownloadFile = new TableInfo("downloadFile", _columnsDownloadFile, _foreignKeysDownloadFile, _indicesDownloadFile);
                TableInfo _existingDownloadFile = TableInfo.read(_db, "downloadFile");
                // Tables are checked in order (file, task, block), and the first mismatch returns
                // at once with a message showing the expected and found layouts, so later tables
                // are not read.
                if (!_infoDownloadFile.equals(_existingDownloadFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "downloadFile(com.calvatix.launcher.downloader.db.entity.DownloadFileEntity).\n Expected:\n" + _infoDownloadFile + "\n Found:\n" + _existingDownloadFile);
                } else {
                    HashMap<String, TableInfo.Column> _columnsDownloadTask = new HashMap<>(3);
                    _columnsDownloadTask.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                    _columnsDownloadTask.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                    _columnsDownloadTask.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysDownloadTask = new HashSet<>(0);
                    HashSet<TableInfo.Index> _indicesDownloadTask = new HashSet<>(0);
                    TableInfo _infoDownloadTask = new TableInfo("downloadTask", _columnsDownloadTask, _foreignKeysDownloadTask, _indicesDownloadTask);
                    TableInfo _existingDownloadTask = TableInfo.read(_db, "downloadTask");
                    if (!_infoDownloadTask.equals(_existingDownloadTask)) {
                        return new RoomOpenHelper.ValidationResult(false, "downloadTask(com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity).\n Expected:\n" + _infoDownloadTask + "\n Found:\n" + _existingDownloadTask);
                    } else {
                        HashMap<String, TableInfo.Column> _columnsDownloadBlock = new HashMap<>(5);
                        // filePath is position 1 and blockIndex is position 2, mirroring PRIMARY
                        // KEY(filePath, blockIndex).
                        _columnsDownloadBlock.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, 1));
                        _columnsDownloadBlock.put("blockIndex", new TableInfo.Column("blockIndex", "INTEGER", true, 2, null, 1));
                        _columnsDownloadBlock.put("rangeFrom", new TableInfo.Column("rangeFrom", "INTEGER", true, 0, null, 1));
                        _columnsDownloadBlock.put("rangeTo", new TableInfo.Column("rangeTo", "INTEGER", true, 0, null, 1));
                        _columnsDownloadBlock.put("currentOffset", new TableInfo.Column("currentOffset", "INTEGER", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysDownloadBlock = new HashSet<>(0);
                        HashSet<TableInfo.Index> _indicesDownloadBlock = new HashSet<>(0);
                        TableInfo _infoDownloadBlock = new TableInfo("downloadBlock", _columnsDownloadBlock, _foreignKeysDownloadBlock, _indicesDownloadBlock);
                        TableInfo _existingDownloadBlock = TableInfo.read(_db, "downloadBlock");
                        if (!_infoDownloadBlock.equals(_existingDownloadBlock)) {
                            return new RoomOpenHelper.ValidationResult(false, "downloadBlock(com.calvatix.launcher.downloader.db.entity.DownloadBlockEntity).\n Expected:\n" + _infoDownloadBlock + "\n Found:\n" + _existingDownloadBlock);
                        } else {
                            // Validation passes only when all three tables read back exactly as
                            // declared, including no foreign keys and no indices.
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                    }
                }
            }
        }, "c4f12d3df6b3ed7b108d24f4b21c1966", "8f0d04770e38f9eae261090411ec30fa");

        // The helper uses the context, database name and factory from the Room configuration, so
        // the file location and the SQLite implementation come from whoever built the database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO is registered with an empty converter list because no entity column here needs a
        // custom type converter.
        _typeConvertersMap.put(DownloadTaskDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Clearing requires a background thread and fails fast if it is called from the main
        // thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so either all tables are emptied or, if one
            // delete throws, none of the changes are committed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `downloadFile`");
            _db.execSQL("DELETE FROM `downloadTask`");
            _db.execSQL("DELETE FROM `downloadBlock`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages back to the
            // main file. VACUUM then runs only if no outer transaction is still open, because
            // SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final DownloadTaskDao getDao() {
        // This is double-checked locking: the fast path reads the volatile field without the lock,
        // and the second null check inside the lock stops two threads that both saw null from each
        // building a DAO.
        if (this.dao != null) {
            return this.dao;
        } else {
            synchronized (this) {
                if (this.dao == null) {
                    this.dao = new DownloadTaskDaoImpl(this);
                }

                return this.dao;
            }
        }
    }
}
