/*
 * Implements NewsDao with hand-written Room access to the info_news table. Inserts and updates
 * each run in their own transaction and hand the bean to an adapter that binds its thirteen
 * columns. Reads bind one day's time window, walk the cursor and rebuild each InfoNewsBean. The
 * two nested protobuf fields are stored as JSON text. The two converter instances held here do the
 * conversion, and both adapters reach them through their dao reference, so the converters must
 * exist before any adapter binds.
 */
package news.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sf.base.InfoNewsOuterClass;
import com.drarotia.launcher.service.db.AppDataBase;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import java.util.ArrayList;

public final class NewsDaoImpl implements NewsDao {
    /**
     * Shared with both adapters through their dao field, so reads and writes use the same JSON
     * mapping for the lightApp column.
     */
    public final LightAppJsonConverter lightAppConverter = new LightAppJsonConverter();
    /**
     * Shared the same way for the wallpaper column.
     */
    public final WallpaperJsonConverter wallpaperConverter = new WallpaperJsonConverter();
    public final RoomDatabase database;
    public final NewsInsertionAdapter insertAdapter;
    public final NewsUpdateAdapter updateAdapter;

    /**
     * The field initializers above run before this body, so the converters already exist when the
     * adapters receive this instance.
     */
    public NewsDaoImpl(AppDataBase database) {
        this.database = database;
        this.insertAdapter = new NewsInsertionAdapter(this, database);
        new NewsDeletionAdapter(database);
        this.updateAdapter = new NewsUpdateAdapter(this, database);
        new NewsDeleteAllStatement(database);
    }

    @Override
    public final void updateNews(InfoNewsBean news) {
        // Room throws here if the calling thread is inside a suspending transaction, before any
        // blocking transaction starts.
        this.database.assertNotSuspendingTransaction();
        // Begin, run the statement, mark success, then end in finally. If handle throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        this.database.beginTransaction();
        try {
            // Runs the UPDATE OR REPLACE from NewsUpdateAdapter, matching the stored row by the
            // bean's id.
            this.updateAdapter.handle(news);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertNews(InfoNewsBean news) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs INSERT OR REPLACE, so a row that clashes with this bean, such as one with the
            // same id, is overwritten rather than causing an error.
            this.insertAdapter.insert(news);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList<InfoNewsBean> getNewsByDay(long timestamp) {
        // Both placeholders take the same start time, giving the half-open window [timestamp,
        // timestamp + 86400). For example, timestamp 1000000 matches releaseTime 1000000 through
        // 1086399 but not 1086400.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM info_news where releaseTime >= ? and releaseTime < ? + 86400",
                2);
        query.bindLong(1, timestamp);
        query.bindLong(2, timestamp);
        this.database.assertNotSuspendingTransaction();
        // The third argument false asks Room not to copy the cursor into memory, and null passes
        // no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        ArrayList<InfoNewsBean> list;
        try {
            // Looking every column up by name means a renamed or missing column throws
            // IllegalArgumentException before any row is read, and reordering the table's columns
            // has no effect.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int toTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toType");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int lightAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightApp");
            int wallpaperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper");
            int audioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio");
            int secondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seconds");
            int releaseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseTime");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isPlayEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlayEnd");
            // Sized to the row count up front. When no rows match, the method returns an empty
            // list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // String columns are checked with isNull first so SQL NULL becomes Java null.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                String toType = cursor.isNull(toTypeIndex) ? null : cursor.getString(toTypeIndex);
                String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                // The nested protobuf messages are stored as JSON text
                String lightAppJson = cursor.isNull(lightAppIndex) ? null : cursor.getString(lightAppIndex);
                // Gson rebuilds the message from the JSON written by the adapters. A NULL column
                // stays null instead of being parsed.
                InfoNewsOuterClass.InfoNewsLightApp lightApp = lightAppJson == null
                        ? null
                        : this.lightAppConverter.gson.fromJson(lightAppJson, InfoNewsOuterClass.InfoNewsLightApp.class);
                String wallpaperJson = cursor.isNull(wallpaperIndex) ? null : cursor.getString(wallpaperIndex);
                InfoNewsOuterClass.InfoNewsWallpaper wallpaper = wallpaperJson == null
                        ? null
                        : this.wallpaperConverter.gson.fromJson(wallpaperJson, InfoNewsOuterClass.InfoNewsWallpaper.class);
                String audio = cursor.isNull(audioIndex) ? null : cursor.getString(audioIndex);
                int seconds = cursor.getInt(secondsIndex);
                long releaseTime = cursor.getLong(releaseTimeIndex);
                int type = cursor.getInt(typeIndex);
                int isPlayEnd = cursor.getInt(isPlayEndIndex);
                list.add(new InfoNewsBean(id, title, cover, content, toType, packageName, lightApp, wallpaper, audio,
                        seconds, releaseTime, type, isPlayEnd));
            }
        } finally {
            // The cursor is closed and the pooled query released even if a column lookup or JSON
            // parse throws. The query must not be used after release.
            cursor.close();
            query.release();
        }
        return list;
    }
}
