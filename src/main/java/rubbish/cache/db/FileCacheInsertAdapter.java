/*
 * Turns a RubbishFileConfigCache into the parameters of an insert-or-replace on file_cache, so
 * Room can write entities in bulk. Each entity fills eight placeholders in the column order of the
 * query.
 */
package rubbish.cache.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache;
import com.drarotia.launcher.service.db.AppDataBase;

public final class FileCacheInsertAdapter extends EntityInsertionAdapter<RubbishFileConfigCache> {

    public FileCacheInsertAdapter(AppDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that has no id of its own gets its key
        // from the database. Any other id, for example 7, replaces an existing row with that key.
        return "INSERT OR REPLACE INTO `file_cache` (`_id`,`file_package`,`file_name`,`file_type`,"
               + "`file_parent_path`,`file_delete_path`,`file_keep_path`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, RubbishFileConfigCache entity) {
        // Placeholders are numbered from 1 and follow the column list, so 1 is _id and 8 is
        // update_time.
        statement.bindLong(1, entity.getId());
        // Each text field is bound as NULL explicitly when absent, because bindString does not
        // accept null; the same pattern repeats for placeholders 2 through 8.
        if (entity.getPkg() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getPkg());
        }
        if (entity.getFileName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getFileName());
        }
        if (entity.getFileType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getFileType());
        }
        if (entity.getFileParentPath() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getFileParentPath());
        }
        if (entity.getFileDeletePath() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getFileDeletePath());
        }
        if (entity.getFileKeepPath() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getFileKeepPath());
        }
        if (entity.getUpdateTime() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getUpdateTime());
        }
    }
}
