/*
 * Mutable command record holding the command name, action and content lists, an optional URL list
 * and an optional string extras map.
 */
package com.drarotia.launcher.service.ai.bean

import androidx.annotation.Keep

@Keep
data class AiCommandEntity(
    var cmd: String,
    var action: List<String>,
    var content: List<String>,
    var url: List<String>? = null,
    var extras: HashMap<String, String>? = null
)
