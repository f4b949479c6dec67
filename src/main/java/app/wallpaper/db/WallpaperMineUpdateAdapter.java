/*
 * Binds a WallpaperMineEntity into the update statement for wallpaper_mine. The adapter is built
 * on a WallpaperDatabase, createQuery supplies the SQL, and bind fills its six placeholders from
 * the entity's getters. The id is bound twice: once as the new column value and once for the WHERE
 * match.
 */
package app.wallpaper.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase;
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

/**
 * Rewrites every column of the wallpaper_mine row whose id matches the entity's id.
 */
public final class WallpaperMineUpdateAdapter extends EntityDeletionOrUpdateAdapter<WallpaperMineEntity> {
    public WallpaperMineUpdateAdapter(WallpaperDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Indexes 1 to 5 set the columns; index 6 is the id of the row to change.
        return "UPDATE OR ABORT `wallpaper_mine` SET `id` = ?,`url` = ?,`urlBlur` = ?,`darMode` = ?,`isScreenLand` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WallpaperMineEntity value) {
        // A null id binds NULL at both index 1 and index 6. NULL never equals anything in SQL, so
        // such an entity matches no row and nothing changes.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }

        if (value.getUrl() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getUrl());
        }

        if (value.getUrlBlur() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getUrlBlur());
        }

        // Booleans go in as 1 or 0; for example, a landscape entity binds 1 at index 5.
        stmt.bindLong(4, value.getDarMode() ? 1L : 0L);
        stmt.bindLong(5, value.isScreenLand() ? 1L : 0L);

        if (value.getId() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getId());
        }
    }
}
