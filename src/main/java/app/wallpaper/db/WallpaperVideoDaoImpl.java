/*
 * Implements WallpaperVideoDao over the wallpaper_video table of a WallpaperDatabase. Reads bind
 * any argument to a pooled RoomSQLiteQuery, walk the cursor and build WallpaperVideoEntity objects
 * from four columns, always closing the cursor and releasing the query. Inserts and deletes go
 * through the two adapters made in the constructor, each inside its own transaction. All calls
 * block and first assert they are not running in a suspending transaction.
 */
package app.wallpaper.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase;
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperVideoDaoImpl implements WallpaperVideoDao {
    /**
     * Runs every query and transaction; the adapters were built over the same database.
     */
    public final RoomDatabase database;

    /**
     * Handles insert and insertAll.
     */
    public final WallpaperVideoInsertionAdapter insertionAdapter;

    /**
     * Handles delete and deleteAll by id.
     */
    public final WallpaperVideoDeletionAdapter deletionAdapter;

    public WallpaperVideoDaoImpl(WallpaperDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new WallpaperVideoInsertionAdapter(database);
        this.deletionAdapter = new WallpaperVideoDeletionAdapter(database);
    }

    @Override
    public ArrayList<WallpaperVideoEntity> getAll() {
        // Four columns are listed and aliased; this table has no urlBlur column, so the entity is
        // built from id, url and the two flags.
        final String _sql = "SELECT `wallpaper_video`.`id` AS `id`, `wallpaper_video`.`url` AS `url`, `wallpaper_video`.`darMode` AS `darMode`, `wallpaper_video`.`isScreenLand` AS `isScreenLand` FROM wallpaper_video";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // A missing column name throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDarMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darMode");
            final int _cursorIndexOfIsScreenLand = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreenLand");
            // Sized to the row count; an empty table returns an empty list, not null.
            final ArrayList<WallpaperVideoEntity> _result = new ArrayList<WallpaperVideoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId;
                // A SQL NULL in a text column becomes a Java null instead of being read as a
                // string.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final boolean _tmpDarMode;
                final int _tmp;
                // Any nonzero integer counts as true; 0 is the only value that reads as false.
                _tmp = _cursor.getInt(_cursorIndexOfDarMode);
                _tmpDarMode = _tmp != 0;
                final boolean _tmpIsScreenLand;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsScreenLand);
                _tmpIsScreenLand = _tmp_1 != 0;
                final WallpaperVideoEntity _item;
                _item = new WallpaperVideoEntity(_tmpId, _tmpUrl, _tmpDarMode, _tmpIsScreenLand);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing in finally also covers a failure while rows are being read.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WallpaperVideoEntity getById(String id) {
        final String _sql = "SELECT * FROM wallpaper_video WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding NULL makes the comparison id = NULL, which SQL never treats as true, so a null
        // id always yields null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDarMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darMode");
            final int _cursorIndexOfIsScreenLand = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreenLand");
            final WallpaperVideoEntity _result;
            // Only the first row is used; an empty result returns null.
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final boolean _tmpDarMode;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDarMode);
                _tmpDarMode = _tmp != 0;
                final boolean _tmpIsScreenLand;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsScreenLand);
                _tmpIsScreenLand = _tmp_1 != 0;
                _result = new WallpaperVideoEntity(_tmpId, _tmpUrl, _tmpDarMode, _tmpIsScreenLand);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(WallpaperVideoEntity wallpaperVideoEntity) {
        this.database.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached; an exception skips it
        // and endTransaction rolls back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(wallpaperVideoEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<WallpaperVideoEntity> wallpaperVideo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One transaction covers the whole list, so a failure on any row undoes the rows
            // already written in this call.
            this.insertionAdapter.insert(wallpaperVideo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public WallpaperVideoEntity findScreenLand(boolean isScreenLand) {
        final String _sql = "SELECT * FROM wallpaper_video WHERE isScreenLand = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // true binds 1 and false binds 0, so only rows whose stored flag is exactly that integer
        // match.
        _statement.bindLong(_argIndex, isScreenLand ? 1L : 0L);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDarMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darMode");
            final int _cursorIndexOfIsScreenLand = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreenLand");
            final WallpaperVideoEntity _result;
            // LIMIT 1 allows at most one row; without one the result is null.
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final boolean _tmpDarMode;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDarMode);
                _tmpDarMode = _tmp != 0;
                final boolean _tmpIsScreenLand;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsScreenLand);
                _tmpIsScreenLand = _tmp_1 != 0;
                _result = new WallpaperVideoEntity(_tmpId, _tmpUrl, _tmpDarMode, _tmpIsScreenLand);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(WallpaperVideoEntity wallpaperVideoEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The deletion adapter matches only on the entity's id.
            this.deletionAdapter.handle(wallpaperVideoEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(ArrayList<WallpaperVideoEntity> wallpaperVideo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities are deleted by id in one transaction; ids with no matching row delete
            // nothing.
            this.deletionAdapter.handleMultiple(wallpaperVideo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
