/*
 * Room statement compiled once and reused that removes every row from info_news.
 */
package news.db;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.drarotia.launcher.service.db.AppDataBase;

public final class NewsDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM info_news";
    }

    public NewsDeleteAllStatement(AppDataBase database) {
        super(database);
    }
}
