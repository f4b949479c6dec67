/*
 * Implements WallpaperMineDao over the wallpaper_mine table of a WallpaperDatabase. Reads acquire
 * a pooled RoomSQLiteQuery, bind any argument, run it through DBUtil.query and copy cursor rows
 * into WallpaperMineEntity objects, closing the cursor and releasing the query in finally. Writes
 * hand entities to the insertion, update or deletion adapter built in the constructor over the
 * same database, each call inside its own transaction. Every method blocks the calling thread and
 * first asserts it is not inside a suspending transaction.
 */
package app.wallpaper.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase;
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperMineDaoImpl implements WallpaperMineDao {
    /**
     * Used by every method for queries and transactions; it is the same WallpaperDatabase the
     * adapters were built with.
     */
    public final RoomDatabase database;

    /**
     * Writes all five columns with INSERT OR REPLACE; insert and insertAll both go through it.
     */
    public final WallpaperMineInsertionAdapter insertionAdapter;

    /**
     * Deletes rows by id; delete and deleteAll both go through it.
     */
    public final WallpaperMineDeletionAdapter deletionAdapter;

    /**
     * Receives the entity passed to update.
     */
    public final WallpaperMineUpdateAdapter updateAdapter;

    public WallpaperMineDaoImpl(WallpaperDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new WallpaperMineInsertionAdapter(database);
        this.deletionAdapter = new WallpaperMineDeletionAdapter(database);
        this.updateAdapter = new WallpaperMineUpdateAdapter(database);
        new WallpaperMineDeleteAllStatement(database);
    }

    @Override
    public ArrayList<WallpaperMineEntity> getAll() {
        // Columns are listed and aliased one by one, so the names looked up on the cursor below
        // are exactly these five.
        final String _sql = "SELECT `wallpaper_mine`.`id` AS `id`, `wallpaper_mine`.`url` AS `url`, `wallpaper_mine`.`urlBlur` AS `urlBlur`, `wallpaper_mine`.`darMode` AS `darMode`, `wallpaper_mine`.`isScreenLand` AS `isScreenLand` FROM wallpaper_mine";
        // No arguments are bound; the pooled query object must be released afterwards, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Each lookup throws if its column is missing, so a table without one of these names
            // fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfUrlBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "urlBlur");
            final int _cursorIndexOfDarMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darMode");
            final int _cursorIndexOfIsScreenLand = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreenLand");
            // Sized to the row count; an empty table gives an empty list, not null.
            final ArrayList<WallpaperMineEntity> _result = new ArrayList<WallpaperMineEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId;
                // Nullable text columns are checked first so that a SQL NULL becomes a Java null.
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
                final String _tmpUrlBlur;
                if (_cursor.isNull(_cursorIndexOfUrlBlur)) {
                    _tmpUrlBlur = null;
                } else {
                    _tmpUrlBlur = _cursor.getString(_cursorIndexOfUrlBlur);
                }
                final boolean _tmpDarMode;
                final int _tmp;
                // Booleans are stored as integers and any nonzero value reads as true: 0 gives
                // false, while 1 or 2 give true.
                _tmp = _cursor.getInt(_cursorIndexOfDarMode);
                _tmpDarMode = _tmp != 0;
                final boolean _tmpIsScreenLand;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsScreenLand);
                _tmpIsScreenLand = _tmp_1 != 0;
                final WallpaperMineEntity _item;
                _item = new WallpaperMineEntity(_tmpId, _tmpUrl, _tmpUrlBlur, _tmpDarMode, _tmpIsScreenLand);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both return and exception, so the cursor is always closed and the query goes
            // back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WallpaperMineEntity getById(String id) {
        final String _sql = "SELECT * FROM wallpaper_mine WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and since id = NULL is never true in SQL, that call matches no
        // row and returns null.
        if(id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfUrlBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "urlBlur");
            final int _cursorIndexOfDarMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darMode");
            final int _cursorIndexOfIsScreenLand = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreenLand");
            final WallpaperMineEntity _result;
            // Only the first row is read and any further rows are ignored; with no match the
            // method returns null.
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
                final String _tmpUrlBlur;
                if (_cursor.isNull(_cursorIndexOfUrlBlur)) {
                    _tmpUrlBlur = null;
                } else {
                    _tmpUrlBlur = _cursor.getString(_cursorIndexOfUrlBlur);
                }
                final boolean _tmpDarMode;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDarMode);
                _tmpDarMode = _tmp != 0;
                final boolean _tmpIsScreenLand;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsScreenLand);
                _tmpIsScreenLand = _tmp_1 != 0;
                _result = new WallpaperMineEntity(_tmpId, _tmpUrl, _tmpUrlBlur, _tmpDarMode, _tmpIsScreenLand);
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
    public void insert(WallpaperMineEntity wallpaperMineEntity) {
        this.database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the adapter did not throw; endTransaction
        // then commits, and otherwise rolls the insert back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(wallpaperMineEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<WallpaperMineEntity> wallpaperMine) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities share one transaction, so an exception on any row rolls back the rows
            // already written in this call.
            this.insertionAdapter.insert(wallpaperMine);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public WallpaperMineEntity findScreenLand(boolean isScreenLand) {
        final String _sql = "SELECT * FROM wallpaper_mine WHERE isScreenLand = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The flag is bound as 1 or 0, the same values the insertion adapter writes, so rows
        // stored through insert match exactly.
        _statement.bindLong(_argIndex, isScreenLand ? 1L : 0L);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfUrlBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "urlBlur");
            final int _cursorIndexOfDarMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darMode");
            final int _cursorIndexOfIsScreenLand = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreenLand");
            final WallpaperMineEntity _result;
            // Takes the single row allowed by LIMIT 1; no matching row gives null.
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
                final String _tmpUrlBlur;
                if (_cursor.isNull(_cursorIndexOfUrlBlur)) {
                    _tmpUrlBlur = null;
                } else {
                    _tmpUrlBlur = _cursor.getString(_cursorIndexOfUrlBlur);
                }
                final boolean _tmpDarMode;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDarMode);
                _tmpDarMode = _tmp != 0;
                final boolean _tmpIsScreenLand;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsScreenLand);
                _tmpIsScreenLand = _tmp_1 != 0;
                _result = new WallpaperMineEntity(_tmpId, _tmpUrl, _tmpUrlBlur, _tmpDarMode, _tmpIsScreenLand);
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
    public void update(WallpaperMineEntity wallpaperMineEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses the same commit-or-rollback pattern as insert, with the update adapter doing
            // the write.
            this.updateAdapter.handle(wallpaperMineEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(WallpaperMineEntity wallpaperMineEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The deletion adapter binds only the entity's id, so the other fields of the entity
            // play no part in which row is removed.
            this.deletionAdapter.handle(wallpaperMineEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(ArrayList<WallpaperMineEntity> wallpaperMine) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Every entity is deleted by id in one transaction; an id that matches no row simply
            // deletes nothing.
            this.deletionAdapter.handleMultiple(wallpaperMine);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
