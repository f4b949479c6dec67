/*
 * Room insertion adapter for light_app_history. createQuery supplies an INSERT OR REPLACE with
 * eight placeholders, and bind copies one bean's fields into them in column order. A bean whose
 * key matches an existing row therefore overwrites that row.
 */
package app.db.history;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.db.AppDataBase;
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

public final class LightAppHistoryInsertAdapter extends EntityInsertionAdapter<LightAppHistoryBean> {

    @Override
    public final String createQuery() {
        // Placeholder order must match the bind indices below, from id as 1 to updateTime as 8;
        // reordering the columns without changing bind would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `light_app_history` (`id`,`name`,`desc`,`icon`,`type`,`url`,`showMode`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
    }

    public LightAppHistoryInsertAdapter(AppDataBase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, LightAppHistoryBean value) {
        // Each nullable text field binds SQL NULL when null, so bindString is only ever given a
        // non-null string.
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

        // updateTime is a primitive long, so it needs no null branch.
        stmt.bindLong(8, value.getUpdateTime());
    }
}
