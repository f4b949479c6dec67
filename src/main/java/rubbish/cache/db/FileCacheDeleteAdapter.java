/*
 * Binds an entity's id into a delete-by-primary-key statement on file_cache, so Room can remove
 * one row per entity. Other fields play no part, and an id that matches no row deletes nothing.
 */
package rubbish.cache.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache;
import com.drarotia.launcher.service.db.AppDataBase;

public final class FileCacheDeleteAdapter extends EntityDeletionOrUpdateAdapter<RubbishFileConfigCache> {

    public FileCacheDeleteAdapter(AppDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `file_cache` WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, RubbishFileConfigCache entity) {
        // Placeholder 1 is the single ? in the WHERE clause.
        statement.bindLong(1, entity.getId());
    }
}
