/*
 * Implements AppHistoryDao over a RoomDatabase. The constructor builds an insertion adapter whose
 * statement replaces any app_history row that conflicts. insert runs that adapter inside a
 * transaction, and getAll reads every row back into new AppHistoryBean objects. Both methods first
 * assert that the caller is not inside a suspending transaction.
 */
package apphistory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.history.app.bean.AppHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over app_history, in the form of the other *_Impl classes (Room 2.3 API).
 */
public final class AppHistoryDao_Impl implements AppHistoryDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<AppHistoryBean> insertAdapter;

    public AppHistoryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AppHistoryBean>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `app_history` (`pkgName`,`updateTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppHistoryBean value) {
                if (value.getPkgName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPkgName());
                }
                // updateTime is bound without a null check, unlike pkgName.
                stmt.bindLong(2, value.getUpdateTime());
            }
        };
    }

    @Override
    public void insert(final AppHistoryBean appHistory) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(appHistory);
            // Without this mark, endTransaction rolls back, so an exception from insert leaves the
            // table as it was.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<AppHistoryBean> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_history", 0);
        database.assertNotSuspendingTransaction();
        // maybeCopy is false, so the cursor is read as returned, and no cancellation signal is
        // passed.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final int pkgNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
            final int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            final List<AppHistoryBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL pkgName column gives a null field rather than an exception.
                final String pkgName = cursor.isNull(pkgNameIndex) ? null : cursor.getString(pkgNameIndex);
                result.add(new AppHistoryBean(pkgName, cursor.getLong(updateTimeIndex)));
            }
            return result;
        } finally {
            // The cursor is closed and the pooled query released even when getColumnIndexOrThrow
            // throws for a missing column.
            cursor.close();
            query.release();
        }
    }
}
