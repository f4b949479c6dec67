/*
 * Shared statement whose query deletes every row of wallpaper_mine when executed.
 */
package app.wallpaper.db;

import androidx.room.SharedSQLiteStatement;

import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase;

public final class WallpaperMineDeleteAllStatement extends SharedSQLiteStatement {
    public WallpaperMineDeleteAllStatement(WallpaperDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE  FROM wallpaper_mine";
    }
}
