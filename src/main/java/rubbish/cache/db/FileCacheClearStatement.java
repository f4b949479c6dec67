/*
 * Gives Room a reusable prepared statement that empties the file_cache table; FileCacheDaoImpl
 * acquires it in deleteAll and releases it afterwards.
 */
package rubbish.cache.db;

import androidx.room.SharedSQLiteStatement;

import com.drarotia.launcher.service.db.AppDataBase;

public final class FileCacheClearStatement extends SharedSQLiteStatement {

    public FileCacheClearStatement(AppDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM file_cache";
    }
}
