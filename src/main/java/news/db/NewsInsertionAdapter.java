/*
 * Binds every InfoNewsBean field to the thirteen placeholders of an INSERT OR REPLACE on
 * info_news. String fields map to TEXT or NULL. The two nested protobuf messages are first turned
 * into JSON through the converters that the owning NewsDaoImpl holds.
 */
package news.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sf.base.InfoNewsOuterClass;
import com.drarotia.launcher.service.db.AppDataBase;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

public final class NewsInsertionAdapter extends EntityInsertionAdapter<InfoNewsBean> {
    /**
     * Owning DAO, read during each bind to reach the shared JSON converters.
     */
    public final NewsDaoImpl dao;

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @NonNull InfoNewsBean entity) {
        // Placeholder numbers 1 to 13 must follow the column order in createQuery. Shifting one
        // field without the others would store values in the wrong columns.
        if (entity.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getTitle());
        }
        if (entity.getCover() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getCover());
        }
        if (entity.getContent() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getContent());
        }
        if (entity.getToType() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getToType());
        }
        if (entity.getPackageName() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getPackageName());
        }
        LightAppJsonConverter lightAppConverter = this.dao.lightAppConverter;
        InfoNewsOuterClass.InfoNewsLightApp lightApp = entity.getLightApp();
        // Dereferences the converter, so a null converter fails with NullPointerException before
        // any serialization.
        lightAppConverter.getClass();
        // A null message binds NULL rather than the JSON text "null", so reads in NewsDaoImpl get
        // null back without parsing.
        String lightAppJson = lightApp == null ? null : lightAppConverter.gson.toJson(lightApp);
        if (lightAppJson == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, lightAppJson);
        }
        WallpaperJsonConverter wallpaperConverter = this.dao.wallpaperConverter;
        InfoNewsOuterClass.InfoNewsWallpaper wallpaper = entity.getWallpaper();
        wallpaperConverter.getClass();
        String wallpaperJson = wallpaper == null ? null : wallpaperConverter.gson.toJson(wallpaper);
        if (wallpaperJson == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, wallpaperJson);
        }
        if (entity.getAudio() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, entity.getAudio());
        }
        // Numeric fields are bound as longs and have no null branch, so they are always written as
        // numbers.
        stmt.bindLong(10, entity.getSeconds());
        stmt.bindLong(11, entity.getReleaseTime());
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.isPlayEnd());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE makes a conflicting insert delete the old row and write this one, matching
        // onConflict = 1 on NewsDao.
        return "INSERT OR REPLACE INTO `info_news` (`id`,`title`,`cover`,`content`,`toType`,`packageName`,`lightApp`,`wallpaper`,`audio`,`seconds`,`releaseTime`,`type`,`isPlayEnd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public NewsInsertionAdapter(NewsDaoImpl dao, AppDataBase database) {
        super(database);
        this.dao = dao;
    }
}
