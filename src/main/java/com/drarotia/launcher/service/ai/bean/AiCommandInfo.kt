package com.drarotia.launcher.service.ai.bean

import androidx.annotation.Keep

/**
 * ai命令集数据结构体
 * @note 存在混淆，具体字段名称不可更改
 */
@Keep
data class AiCommandInfo(var commands: List<AiCommandEntity>)
