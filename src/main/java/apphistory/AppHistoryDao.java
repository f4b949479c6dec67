package apphistory;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.drarotia.launcher.service.history.app.bean.AppHistoryBean;

import java.util.List;

/**
 * 最近使用App 表 app_history
 */
@Dao
public interface AppHistoryDao {
    /** REPLACE: using an app again overwrites its row with the new updateTime. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppHistoryBean appHistory);

    @Query("SELECT * FROM app_history")
    List<AppHistoryBean> getAll();
}
