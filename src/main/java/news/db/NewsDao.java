package news.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import java.util.ArrayList;

/**
 * The day window is half-open: a timestamp of 0 covers releaseTime 0 through 86399.
 */
@Dao
public interface NewsDao {
    /** Returns the news released within the day that starts at {@code timestamp} (in seconds). */
    @Query("SELECT * FROM info_news where releaseTime >= :timestamp and releaseTime < :timestamp + 86400")
    ArrayList<InfoNewsBean> getNewsByDay(long timestamp);

    /**
     * Conflict strategy 1 is REPLACE, so inserting an existing id overwrites that row.
     */
    @Insert(onConflict = 1)
    void insertNews(InfoNewsBean infoNewsBean);

    @Update(onConflict = 1)
    void updateNews(InfoNewsBean infoNewsBean);
}
