package com.drarotia.launcher.service.local.bean

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 本地应用信息，默认识别为第三方应用
 *
 * @property pkg                  包名
 * @property name                 应用名
 * @property icon                 图标
 * @property versionName          版本名
 * @property versionCode          版本号
 * @property isSystem             是否为系统应用，默认否
 * @property lastUpdateTime       上次更新时间
 * @property firstInstallTime     首次安装时间
 * @property uri                  意图uri
 * @property pin                  是否固定
 * @property iconUrl              应用icon
 * @property isInnerApp           是否为本应用内置的入口
 */
@Keep
data class LocalAppInfo(
    val pkg: String = "",
    val name: String = "",
    val icon: Drawable? = null,
    val versionName: String? = null,
    val versionCode: Long = 0,
    val isSystem: Boolean = false,
    val lastUpdateTime: Long = 0,
    val firstInstallTime: Long = 0,
    val uri: String = "",
    val pin: Boolean = false,
    val iconUrl: String = "",
    val downloadUrl: String = "",
    var isSelected: Boolean = false,
    val bgIconResId: Int = 0,
    val isInnerApp: Boolean = false,
) : Serializable
