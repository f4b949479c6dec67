/*
 * Declares the Room queries and writes for the wallpaper_mine table, which WallpaperMineDaoImpl
 * implements.
 */
package app.wallpaper.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface WallpaperMineDao {

    @Query("SELECT * FROM wallpaper_mine")
    ArrayList<WallpaperMineEntity> getAll();

    @Query("SELECT * FROM wallpaper_mine WHERE id = :id")
    WallpaperMineEntity getById(String id);

    /**
     * With REPLACE, inserting an entity whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WallpaperMineEntity wallpaperMineEntity);

    @Update
    void update(WallpaperMineEntity wallpaperMineEntity);

    @Delete
    void delete(WallpaperMineEntity wallpaperMineEntity);

    /**
     * The whole list is written in one transaction, with the same replace rule for each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    void insertAll(List<WallpaperMineEntity> wallpaperMine);

    @Delete
    @Transaction
    void deleteAll(ArrayList<WallpaperMineEntity> wallpaperMine);

    /**
     * Returns one row whose flag matches, or null if none; with several matches and no ORDER BY,
     * which row comes back is not fixed.
     */
    @Query("SELECT * FROM wallpaper_mine WHERE isScreenLand = :isScreenLand LIMIT 1")
    WallpaperMineEntity findScreenLand(boolean isScreenLand);
}
