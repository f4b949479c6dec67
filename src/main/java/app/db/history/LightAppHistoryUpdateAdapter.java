/*
 * Room update adapter for light_app_history. The UPDATE OR REPLACE sets all eight columns from a
 * bean and finds the row by id. bind supplies the id twice: as the new value and as the WHERE key.
 */
package app.db.history;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.db.AppDataBase;
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

public final class LightAppHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<LightAppHistoryBean> {

    @Override
    public final String createQuery() {
        // With OR REPLACE, if the new values collide with another row's unique key, that other row
        // is removed instead of the update failing.
        return "UPDATE OR REPLACE `light_app_history` SET `id` = ?,`name` = ?,`desc` = ?,`icon` = ?,`type` = ?,`url` = ?,`showMode` = ?,`updateTime` = ? WHERE `id` = ?";
    }

    public LightAppHistoryUpdateAdapter(AppDataBase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, LightAppHistoryBean value) {
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getName());
        }
        if (value.getDesc() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getDesc());
        }
        if (value.getIcon() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getIcon());
        }
        if (value.getType() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getType());
        }
        if (value.getUrl() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getUrl());
        }
        if (value.getShowMode() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getShowMode());
        }
        // Placeholder 8 is the updateTime column; placeholder 9, below, is the WHERE condition.
        stmt.bindLong(8, value.getUpdateTime());
        // The same id is bound again as the key; a null id matches no row, since `id = NULL` is
        // never true.
        if (value.getId() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getId());
        }
    }
}
