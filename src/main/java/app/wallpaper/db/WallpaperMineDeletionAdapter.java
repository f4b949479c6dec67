/*
 * Room deletion adapter that removes wallpaper_mine rows by id, used by WallpaperMineDaoImpl's
 * delete and deleteAll.
 */
package app.wallpaper.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase;
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

public final class WallpaperMineDeletionAdapter extends EntityDeletionOrUpdateAdapter<WallpaperMineEntity> {
    public WallpaperMineDeletionAdapter(WallpaperDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `wallpaper_mine` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WallpaperMineEntity value) {
        // Only placeholder 1 is bound; a null id binds NULL, and since id = NULL is never true,
        // such an entity deletes no row.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
    }
}
