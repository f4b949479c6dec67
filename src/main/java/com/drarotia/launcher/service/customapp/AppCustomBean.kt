/*
 * Room entity for the app_custom table, holding one row per package name with its insert time.
 */
package com.drarotia.launcher.service.customapp

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * pkgName is the primary key, so the table holds at most one row per package; the column default
 * for insertTime is 0.
 */
@Keep
@Entity(tableName = "app_custom")
data class AppCustomBean(
    @PrimaryKey
    val pkgName: String,
    @ColumnInfo(defaultValue = "0")
    var insertTime: Long
)
