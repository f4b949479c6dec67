package themeplugin;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.drarotia.launcher.main.home.plugins1.db.UserThemePluginEntity;

import java.util.List;

/**
 * The cached list of the user's home plugins, one row per display position.
 */
@Dao
public interface UserThemePluginDao {

    /** All cached plugins in position order. */
    @Query("SELECT * FROM user_theme_plugin ORDER BY position")
    List<UserThemePluginEntity> getAll();

    /** Conflict strategy 1 is REPLACE, so a row at an existing position overwrites it. */
    @Insert(onConflict = 1)
    void insertAll(List<UserThemePluginEntity> entities);

    @Query("DELETE FROM user_theme_plugin")
    void deleteAll();
}
