/*
 * Declares the reads and writes on the app_custom table; Room ties each method to the SQL or
 * action its annotation names.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.drarotia.launcher.service.customapp.AppCustomBean;

import java.util.List;

/**
 * 自定义应用表 app_custom
 */
@Dao
public interface AppCustomDao {
    @Query("SELECT * FROM app_custom")
    List<AppCustomBean> getAll();

    /**
     * REPLACE makes an insert with a clashing key overwrite the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppCustomBean bean);

    @Update
    void update(AppCustomBean bean);

    @Delete
    void delete(AppCustomBean bean);
}
