/*
 * Room database definition covering five entity tables: file cache entries, app history, light-app
 * history, custom apps and info news. Room supplies the concrete AppDataBase_Impl, which opens the
 * SQLite file at schema version 4 and returns one shared DAO per table through the abstract
 * getters below.
 */
package com.drarotia.launcher.service.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache;
import com.drarotia.launcher.service.customapp.AppCustomBean;
import com.drarotia.launcher.service.history.app.bean.AppHistoryBean;
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import news.db.LightAppJsonConverter;
import news.db.NewsDao;
import news.db.WallpaperJsonConverter;

import apphistory.AppHistoryDao;

import dao.AppCustomDao;

import app.db.history.LightAppHistoryDao;

import rubbish.cache.db.FileCacheDao;

/**
 * Converters listed here apply to every entity and DAO in this database.
 */
@TypeConverters({LightAppJsonConverter.class, WallpaperJsonConverter.class})
@Database(entities = { //
        RubbishFileConfigCache.class, AppHistoryBean.class, LightAppHistoryBean.class, AppCustomBean.class
, InfoNewsBean.class
},// 注意：只要修改RoomBean结构后，就必须增加此字段version的数值
        version = 4
/*
***important***
version的数值必须增加，否则报错信息：An exception occurred while opening the databas
 */)
public abstract class AppDataBase extends RoomDatabase {

    /**
     * 删除缓存文件表
     * @return FileCacheDao 本地接口
     */
    public abstract FileCacheDao getRubbishFileCacheDao();

    /**
     * 最近应用历史表
     * @return AppHistoryDao 本地接口
     */
    public abstract AppHistoryDao getAppHistoryDao();

    // Light-app history DAO over the light_app_history table.
    public abstract LightAppHistoryDao getLightAppHistoryDao();

    public abstract AppCustomDao getAppCustomDao();


    // News DAO over the info_news table.
    public abstract NewsDao getInfoNewsDao();

}
