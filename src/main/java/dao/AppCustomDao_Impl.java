/*
 * Implements AppCustomDao over app_custom with SQL written out in full. The constructor builds an
 * insert, an update and a delete adapter around the database. Each write method runs its adapter
 * inside its own transaction, and getAll maps every cursor row back into an AppCustomBean.
 * bindPkgName binds the nullable package name for all three adapters.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.customapp.AppCustomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over app_custom, in the form of the other *_Impl classes (Room 2.3 API).
 */
public final class AppCustomDao_Impl implements AppCustomDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<AppCustomBean> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<AppCustomBean> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<AppCustomBean> deleteAdapter;

    public AppCustomDao_Impl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE matches the interface's REPLACE strategy: the row with the clashing
        // key is deleted and the new one written.
        this.insertAdapter = new EntityInsertionAdapter<AppCustomBean>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `app_custom` (`pkgName`,`insertTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppCustomBean value) {
                bindPkgName(stmt, 1, value);
                stmt.bindLong(2, value.getInsertTime());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppCustomBean>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 and 2 set the new values and 3 selects the row, so the same name
                // is bound twice and an update can never rename a row.
                return "UPDATE OR ABORT `app_custom` SET `pkgName` = ?,`insertTime` = ? WHERE `pkgName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppCustomBean value) {
                bindPkgName(stmt, 1, value);
                stmt.bindLong(2, value.getInsertTime());
                bindPkgName(stmt, 3, value);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AppCustomBean>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `app_custom` WHERE `pkgName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppCustomBean value) {
                bindPkgName(stmt, 1, value);
            }
        };
    }

    /**
     * Binds SQL NULL for a null name and the string otherwise; since NULL = NULL is not true in
     * SQL, updating or deleting a bean with a null name changes no row.
     */
    private static void bindPkgName(SupportSQLiteStatement stmt, int index, AppCustomBean value) {
        if (value.getPkgName() == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value.getPkgName());
        }
    }

    @Override
    public List<AppCustomBean> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_custom", 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are found by name once, so the mapping does not depend on the column order
            // SELECT * returns; a missing column throws.
            final int pkgNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
            final int insertTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insertTime");
            // Sized from the row count up front; an empty table gives an empty list, not null.
            final List<AppCustomBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String pkgName = cursor.isNull(pkgNameIndex) ? null : cursor.getString(pkgNameIndex);
                result.add(new AppCustomBean(pkgName, cursor.getLong(insertTimeIndex)));
            }
            return result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(final AppCustomBean bean) {
        database.assertNotSuspendingTransaction();
        // endTransaction rolls back unless setTransactionSuccessful was reached, so an adapter
        // call that throws leaves the table unchanged.
        database.beginTransaction();
        try {
            insertAdapter.insert(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final AppCustomBean bean) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A bean whose name matches no row updates nothing and raises no error; the affected
            // count is not returned.
            updateAdapter.handle(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final AppCustomBean bean) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
