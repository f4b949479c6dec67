package com.drarotia.launcher.base.tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide coroutine scopes for work that outlives any screen. Each scope has a SupervisorJob,
 * so one failing job does not cancel the others, and neither scope is ever cancelled.
 */
object CommonScope {
    // Main thread: callers read and set LiveData values and touch windows and views.
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Blocking work: file copies and moves, log uploads, database writes.
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun scope(): CoroutineScope = mainScope

    @JvmStatic
    fun ioScope(): CoroutineScope = ioScope
}
