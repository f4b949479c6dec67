/*
 * Shared Room statement that empties light_app_history; callers acquire it, execute it and release
 * it so the compiled statement is reused.
 */
package app.db.history;

import androidx.room.SharedSQLiteStatement;

import com.drarotia.launcher.service.db.AppDataBase;

public final class LightAppHistoryDeleteAllStatement extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "DELETE FROM light_app_history";
    }

    public LightAppHistoryDeleteAllStatement(AppDataBase database) {
        super(database);
    }
}
