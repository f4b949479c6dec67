package com.drarotia.launcher.service.system.log

/**
 * Records a message under a type key in the action log, as logWithType does.
 */
object AppLogRecorder {
    @JvmStatic
    fun record(msg: String, type: String) = logWithType(msg, type)
}
