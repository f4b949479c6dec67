/*
 * Room entity for the light_app_history table, holding one row per id. updateTime is kept as a
 * Long.
 */
package com.drarotia.launcher.service.history.light.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keep stops code shrinking from renaming or removing this entity.
 */
@Keep
@Entity(tableName = "light_app_history")
data class LightAppHistoryBean(
        @PrimaryKey val id: String,
        val name: String,
        val desc: String,
        val icon: String,
        val type: String,
        val url: String,
        val showMode: String,
        val updateTime: Long,
)
