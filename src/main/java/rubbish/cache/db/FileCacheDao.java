/*
 * Declares the Room operations on the file_cache table: a bulk insert where a row with an existing
 * key replaces the old one, wiping every row, and reading all rows.
 */
package rubbish.cache.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache;

import java.util.ArrayList;

@Dao
public interface FileCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ArrayList<RubbishFileConfigCache> caches);

    @Query("DELETE FROM file_cache")
    void deleteAll();

    @Query("SELECT * FROM file_cache")
    ArrayList<RubbishFileConfigCache> getAll();
}
