package com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean

import androidx.annotation.Keep

/**
 * Every field has a default, so unset numbers read -1, unset road names read empty, and navigating
 * reads false.
 */
@Keep
data class AMapBean(
    val navigating: Boolean = false,// 是否正在导航
    val icon: Int = -1,// 转向图标
    val segRemainDis: Int = -1,// 段剩余距离
    val nextRoadName: String = "",// 下一道路名
    val curRoadName: String = "",// 当前道路名
    val routeRemainDis: Int = -1,// 路径剩余距离
    val routeRemainTime: Int = -1,// 路径剩余时间
    val routeAllDis: Int = -1,// 路径全程距离
    val routeAllTime: Int = -1,// 路径全程时间
    val roungAboutNum: Int = -1,// 环岛数
    val limitSpeed: Int = -1,// 限速
    val curSpeed: Int = -1,// 当前速度
)
