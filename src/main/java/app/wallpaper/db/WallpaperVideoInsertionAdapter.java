package app.wallpaper.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase;
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity;

/**
 * Writes a WallpaperVideoEntity into wallpaper_video, replacing any row that has the same id.
 */
public final class WallpaperVideoInsertionAdapter extends EntityInsertionAdapter<WallpaperVideoEntity> {
    public WallpaperVideoInsertionAdapter(WallpaperDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The column order here must match the bind indexes 1 to 4 below; this table has no
        // urlBlur column.
        return "INSERT OR REPLACE INTO `wallpaper_video` (`id`,`url`,`darMode`,`isScreenLand`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WallpaperVideoEntity value) {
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

        // Booleans are stored as 1 or 0; reads treat any nonzero value as true.
        stmt.bindLong(3, value.getDarMode() ? 1L : 0L);
        stmt.bindLong(4, value.isScreenLand() ? 1L : 0L);
    }
}
