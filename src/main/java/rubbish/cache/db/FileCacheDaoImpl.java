/*
 * Implements the file_cache DAO over Room. Each write runs inside a database transaction that is
 * committed only if the work finishes, and reads map cursor rows into RubbishFileConfigCache
 * objects. Writes go through helper objects that the constructor builds once and each call reuses:
 * an insertion adapter for bulk replace-inserts and a shared prepared statement that clears the
 * table.
 */
package rubbish.cache.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache;
import com.drarotia.launcher.service.db.AppDataBase;

import java.util.ArrayList;

public final class FileCacheDaoImpl implements FileCacheDao {

    public final RoomDatabase __db;
    public final FileCacheInsertAdapter __insertionAdapterOfRubbishFileConfigCache;
    public final FileCacheClearStatement __preparedStmtOfDeleteAll;

    public FileCacheDaoImpl(AppDataBase database) {
        this.__db = database;
        this.__insertionAdapterOfRubbishFileConfigCache = new FileCacheInsertAdapter(database);
        new FileCacheDeleteAdapter(database);
        this.__preparedStmtOfDeleteAll = new FileCacheClearStatement(database);
    }

    @Override
    public final void insert(ArrayList<RubbishFileConfigCache> caches) {
        // Room's check that rejects this blocking call when it is made from inside a suspending
        // transaction, before any work starts.
        this.__db.assertNotSuspendingTransaction();
        // Wrapping the batch in one transaction makes the list all-or-nothing: if any row throws,
        // endTransaction in finally rolls back, because setTransactionSuccessful was never
        // reached.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfRubbishFileConfigCache.insert(caches);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in finally, so it
        // returns for reuse even when the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public final ArrayList<RubbishFileConfigCache> getAll() {
        // A pooled query with zero bind arguments; it is released only after the cursor is closed
        // in finally.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `file_cache`.`_id` AS `_id`, `file_cache`.`file_package` AS `file_package`, `file_cache`.`file_name` AS `file_name`, `file_cache`.`file_type` AS `file_type`, `file_cache`.`file_parent_path` AS `file_parent_path`, `file_cache`.`file_delete_path` AS `file_delete_path`, `file_cache`.`file_keep_path` AS `file_keep_path`, `file_cache`.`update_time` AS `update_time` FROM file_cache", 0);
        this.__db.assertNotSuspendingTransaction();
        // false tells Room not to copy the cursor, and null means no cancellation signal.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column positions are resolved by name once, before the loop; a missing column throws
            // instead of silently reading the wrong field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "file_package");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "file_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "file_type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "file_parent_path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "file_delete_path");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "file_keep_path");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "update_time");
            ArrayList<RubbishFileConfigCache> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                RubbishFileConfigCache fileConfigCache = new RubbishFileConfigCache();
                // _id is read as a long with no null check, while every text column below maps SQL
                // NULL to a Java null.
                fileConfigCache.setId(query.getLong(columnIndexOrThrow));
                fileConfigCache.setPkg(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                fileConfigCache.setFileName(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                fileConfigCache.setFileType(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                fileConfigCache.setFileParentPath(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                fileConfigCache.setFileDeletePath(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                fileConfigCache.setFileKeepPath(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                fileConfigCache.setUpdateTime(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                arrayList.add(fileConfigCache);
            }
            // An empty table yields an empty list, never null.
            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is released, and both happen even when
            // mapping throws.
            query.close();
            acquire.release();
        }
    }
}
