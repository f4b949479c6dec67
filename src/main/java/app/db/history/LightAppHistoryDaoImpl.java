/*
 * Implements the history DAO directly on Room's runtime. Each write runs in a database transaction
 * that is marked successful only after its statement completes, so an exception lets
 * endTransaction roll it back. Inserts go through the insert adapter, and clearing goes through a
 * shared delete-all statement that is acquired and released around each use. getAll runs an
 * explicit column query and maps each cursor row into a LightAppHistoryBean.
 */
package app.db.history;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.db.AppDataBase;
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

import java.util.ArrayList;

public final class LightAppHistoryDaoImpl implements LightAppHistoryDao {

    public final RoomDatabase database;
    /**
     * Binds beans into the INSERT OR REPLACE statement; both insert methods reuse it.
     */
    public final LightAppHistoryInsertAdapter insertAdapter;
    /**
     * Compiles the delete-all SQL and hands the same statement out through acquire and release.
     */
    public final LightAppHistoryDeleteAllStatement deleteAllStatement;

    @Override
    public final void insert(final LightAppHistoryBean appHistory) {
        // Room's check runs before the transaction opens, so a misuse throws without leaving a
        // transaction begun.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(appHistory);
            // If insert throws, this is skipped and endTransaction in finally rolls back, leaving
            // the table unchanged.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertAll(final ArrayList<LightAppHistoryBean> all) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written in one transaction, so if any element throws, none of the
            // earlier elements persist.
            insertAdapter.insert(all);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList<LightAppHistoryBean> getAll() {
        // Columns are named with aliases so the index lookups below find each name regardless of
        // the table's column order.
        final String sql = "SELECT `light_app_history`.`id` AS `id`, "
                + "`light_app_history`.`name` AS `name`, "
                + "`light_app_history`.`desc` AS `desc`, "
                + "`light_app_history`.`icon` AS `icon`, "
                + "`light_app_history`.`type` AS `type`, "
                + "`light_app_history`.`url` AS `url`, "
                + "`light_app_history`.`showMode` AS `showMode`, "
                + "`light_app_history`.`updateTime` AS `updateTime`" +
                " FROM light_app_history";
        // No bind arguments are needed; the pooled query is released in the finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        // The cursor is read in place rather than copied (false), with no cancellation signal
        // (null).
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // A missing column throws here, before any row is read.
            final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int descColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int iconColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            final int typeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int urlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int showModelColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showMode");
            final int updateTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            // Presized to the row count; an empty table yields an empty list, not null.
            final ArrayList<LightAppHistoryBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each text column maps SQL NULL to Java null explicitly.
                final String tmpId = cursor.isNull(idColumnIndex) ? null : cursor.getString(idColumnIndex);
                final String tmpName =
                        cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex);
                final String tmpDesc =
                        cursor.isNull(descColumnIndex) ? null : cursor.getString(descColumnIndex);
                final String tmpIcon =
                        cursor.isNull(iconColumnIndex) ? null : cursor.getString(iconColumnIndex);
                final String tmpAppType =
                        cursor.isNull(typeColumnIndex) ? null : cursor.getString(typeColumnIndex);
                final String tmpUrl =
                        cursor.isNull(urlColumnIndex) ? null : cursor.getString(urlColumnIndex);
                final String tmpShowModel =
                        cursor.isNull(showModelColumnIndex) ? null : cursor
                                .getString(showModelColumnIndex);
                // Read without a null check, unlike the text columns.
                final long tmpUpdateTime = cursor.getLong(updateTimeColumnIndex);
                final LightAppHistoryBean item = new LightAppHistoryBean(tmpId, tmpName, tmpDesc, tmpIcon, tmpAppType, tmpUrl, tmpShowModel, tmpUpdateTime);
                result.add(item);
            }
            return result;
        } finally {
            // Cursor and query are released even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired outside the transaction and released only after
        // endTransaction, whether or not the delete succeeded.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    public LightAppHistoryDaoImpl(AppDataBase database) {
        this.database = database;
        this.insertAdapter = new LightAppHistoryInsertAdapter(database);
        new LightAppHistoryDeleteAdapter(database);
        new LightAppHistoryUpdateAdapter(database);
        this.deleteAllStatement = new LightAppHistoryDeleteAllStatement(database);
    }
}
