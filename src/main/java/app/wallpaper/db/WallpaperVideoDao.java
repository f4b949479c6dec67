/*
 * Declares the Room queries and writes for the wallpaper_video table; unlike the mine DAO it has
 * no update method.
 */
package app.wallpaper.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface WallpaperVideoDao {

    @Query("SELECT * FROM wallpaper_video")
    ArrayList<WallpaperVideoEntity> getAll();

    @Query("SELECT * FROM wallpaper_video WHERE id = :id")
    WallpaperVideoEntity getById(String id);

    /**
     * On a key conflict the existing row is replaced rather than the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WallpaperVideoEntity wallpaperVideoEntity);

    @Delete
    void delete(WallpaperVideoEntity wallpaperVideoEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    void insertAll(List<WallpaperVideoEntity> wallpaperVideo);

    @Delete
    @Transaction
    void deleteAll(ArrayList<WallpaperVideoEntity> wallpaperVideo);

    /**
     * Returns one matching row or null; with several matches and no ORDER BY, which row comes back
     * is not fixed.
     */
    @Query("SELECT * FROM wallpaper_video WHERE isScreenLand = :isScreenLand LIMIT 1")
    WallpaperVideoEntity findScreenLand(boolean isScreenLand);
}
