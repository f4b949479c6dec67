package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

/**
 * 主题配置Bean
 * @property portBean ThemeWetapPortBean? 主题竖版配置
 * @property landBean ThemeWetapLandBean? 主题横版配置
 */
@Keep
data class ThemeWetapBean(
    val portBean: ThemeWetapPortBean?,
    val landBean: ThemeWetapLandBean?,
)
