package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

/**
 * 主题皮肤配置
 * @property themeName String 主题名
 * @property portSkin String 竖屏皮肤
 * @property landSkin String 横屏皮肤
 */
@Keep
data class ThemeSkinConfig(
    val themeName: String,
    val portSkin: String,
    val landSkin: String,
)
