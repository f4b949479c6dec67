/*
 * Room insertion adapter for wallpaper_mine that writes every column of a WallpaperMineEntity with
 * INSERT OR REPLACE, so a row with an existing key is overwritten; WallpaperMineDaoImpl uses it
 * for single and list inserts.
 */
package app.wallpaper.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase;
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

public final class WallpaperMineInsertionAdapter extends EntityInsertionAdapter<WallpaperMineEntity> {
    public WallpaperMineInsertionAdapter(WallpaperDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `wallpaper_mine` (`id`,`url`,`urlBlur`,`darMode`,`isScreenLand`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WallpaperMineEntity value) {
        // Placeholder positions 1 to 5 follow the column order in the query, so changing one order
        // without the other writes values into the wrong columns.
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

        // Booleans are written as 1 or 0, which is what findScreenLand binds when it looks for a
        // flag.
        stmt.bindLong(4, value.getDarMode() ? 1L : 0L);
        stmt.bindLong(5, value.isScreenLand() ? 1L : 0L);
    }
}
