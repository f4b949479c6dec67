package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

/**
 * 主题竖版配置
 * @property bg String 背景图
 * @property bgBlur String 模糊背景图
 */
@Keep
data class ThemeWetapPortBean(
    var bg: String,
    var bgBlur: String,
)
