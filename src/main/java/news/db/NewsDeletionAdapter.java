/*
 * Room adapter that deletes the info_news row whose id equals the entity's id, bound to the
 * statement's single placeholder.
 */
package news.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.db.AppDataBase;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

public final class NewsDeletionAdapter extends EntityDeletionOrUpdateAdapter<InfoNewsBean> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @NonNull InfoNewsBean entity) {
        // A null id binds SQL NULL. Since `id` = NULL is never true in SQL, that case deletes
        // nothing.
        if (entity.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getId());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `info_news` WHERE `id` = ?";
    }

    public NewsDeletionAdapter(AppDataBase database) {
        super(database);
    }
}
