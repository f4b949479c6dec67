/*
 * Room DAO for light_app_history: insert one bean or a list, replacing conflicting rows, read
 * every row, or empty the table.
 */
package app.db.history;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

import java.util.ArrayList;

@Dao
public interface LightAppHistoryDao {

    /**
     * On a key conflict the existing row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LightAppHistoryBean appHistory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ArrayList<LightAppHistoryBean> all);

    @Query("SELECT * FROM light_app_history")
    ArrayList<LightAppHistoryBean> getAll();

    @Query("DELETE FROM light_app_history")
    void deleteAll();
}
