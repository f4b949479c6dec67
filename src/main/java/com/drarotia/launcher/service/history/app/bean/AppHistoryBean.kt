package com.drarotia.launcher.service.history.app.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * App历史记录
 */
@Keep
@Entity(tableName = "app_history")
data class AppHistoryBean(
    /** 应用包名 */
    @PrimaryKey val pkgName: String,
    /** 更新时间 */
    val updateTime: Long
)
