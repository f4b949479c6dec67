package com.drarotia.launcher.service.system.log

/** The action log in the static form Java callers use (`AppLogReporter.logWithType(msg, type)`). */
object AppLogReporter {

    /** Records [msg] under the type key [type], like `msg.logWithType(type)`. */
    @JvmStatic
    fun logWithType(msg: String, type: String) = msg.logWithType(type)
}
