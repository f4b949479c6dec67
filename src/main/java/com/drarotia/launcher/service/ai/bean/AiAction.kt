package com.drarotia.launcher.service.ai.bean

import androidx.annotation.Keep

/**
 * ai返回的命令数据结构体
 * @note 存在混淆，具体字段名称不可更改
 */
@Keep
data class AiAction(
    val cmd: String,
    val action: ArrayList<String>,
    val content: ArrayList<String>
)
