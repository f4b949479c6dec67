/*
 * Backs the plugin-cache DAO with Room's statement helpers. The constructor builds an
 * insert-or-replace adapter and a shared delete statement once over the given database, while
 * getAll acquires a fresh query on each call. Reads turn each cursor row into an entity in
 * position order. insertAll and deleteAll run inside a transaction, so a batch that throws is
 * rolled back because setTransactionSuccessful is skipped. Each method first asserts it is not
 * inside a suspending transaction and hands back what it acquired in a finally block.
 */
package themeplugin;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.main.home.plugins1.db.UserThemePluginEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UserThemePluginDao over Room for the user_theme_plugin table (position, dataBytes).
 */
public final class UserThemePluginDao_Impl implements UserThemePluginDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<UserThemePluginEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public UserThemePluginDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserThemePluginEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing key replace that row
                // instead of failing the whole batch.
                return "INSERT OR REPLACE INTO `user_theme_plugin` (`position`,`dataBytes`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull UserThemePluginEntity entity) {
                // Bind indexes are 1-based and follow the column list: position goes to the first
                // placeholder and the blob to the second.
                stmt.bindLong(1, entity.getPosition());
                stmt.bindBlob(2, entity.getDataBytes());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM user_theme_plugin";
            }
        };
    }

    @Override
    public List<UserThemePluginEntity> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_theme_plugin ORDER BY position", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Both column indexes are looked up by name once, and the lookup throws if the table
            // lacks either column, so the loop can read by index. An empty table gives an empty
            // list.
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int dataBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataBytes");
            List<UserThemePluginEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new UserThemePluginEntity(cursor.getInt(positionIndex), cursor.getBlob(dataBytesIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertAll(List<UserThemePluginEntity> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block, so
        // the next deleteAll can reuse it even when the delete throws.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }
}
