/*
 * Room adapter that deletes a light_app_history row by id: createQuery gives the one-placeholder
 * DELETE, and bind fills it from a bean.
 */
package app.db.history;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.db.AppDataBase;
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

public final class LightAppHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<LightAppHistoryBean> {

    public LightAppHistoryDeleteAdapter(AppDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `light_app_history` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, LightAppHistoryBean value) {
        // A null id binds SQL NULL, and since `id = NULL` is never true in SQL, such a bean
        // deletes nothing.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
    }
}
