/*
 * Defines the row kept for each news item in the Room table info_news, keyed by id, with its two
 * nullable protobuf-message fields stored in columns through the listed type converters.
 */
package com.drarotia.launcher.service.plugin.builtin.info.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.sf.base.InfoNewsOuterClass
import news.db.LightAppJsonConverter
import news.db.WallpaperJsonConverter

@Keep
@Entity(tableName = "info_news")
data class InfoNewsBean(
    @PrimaryKey
    val id: String,//唯一
    val title: String,
    val cover: String,
    val content: String,
    val toType: String,//内容类型
    val packageName: String,
    @TypeConverters(LightAppJsonConverter::class)
    val lightApp: InfoNewsOuterClass.InfoNewsLightApp?,
    @TypeConverters(WallpaperJsonConverter::class)
    val wallpaper: InfoNewsOuterClass.InfoNewsWallpaper?,
    val audio: String,
    val seconds: Int,//音频时长
    val releaseTime: Long,//发布时间
    val type: Int,//内容分类
    var isPlayEnd: Int//播放完成状态
)
