package com.drarotia.launcher.main.rubbish.utils.cache.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, Room treats an id of 0 as unset, so inserting a fresh instance gets a new row
 * id rather than overwriting row 0.
 */
@Keep
@Entity(tableName = "file_cache")
data class RubbishFileConfigCache(
    //文件ID
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id", defaultValue = "0")
    var id: Long = 0,

    //应用包名
    @ColumnInfo(name = "file_package", defaultValue = "")
    var pkg: String = "",

    //文件名
    @ColumnInfo(name = "file_name", defaultValue = "")
    var fileName: String = "",

    //文件类型
    @ColumnInfo(name = "file_type", defaultValue = "")
    var fileType: String = "",

    //父路径
    @ColumnInfo(name = "file_parent_path", defaultValue = "")
    var fileParentPath: String = "",

    //待清理路径
    @ColumnInfo(name = "file_delete_path", defaultValue = "")
    var fileDeletePath: String = "",

    //排除路径
    @ColumnInfo(name = "file_keep_path", defaultValue = "")
    var fileKeepPath: String = "",

    //更新时间
    @ColumnInfo(name = "update_time", defaultValue = "")
    var updateTime: String = "",

)
