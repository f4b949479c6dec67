/*
 * Coroutine exception handler tied to one download task: it logs the uncaught throwable with its
 * context and class name, then passes the task and exception to the manager's failure handling.
 */
package com.calvatix.launcher.downloader.core

import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.util.LauncherHelper

internal class DownloadExceptionHandler(key: CoroutineExceptionHandler.Key, val manager: DownloadTaskManager, val task: DownloadTaskImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LauncherHelper.config.logger("CoroutineExceptionHandler $context ${exception::class.java.name}", exception)
        // The failure handling runs in a new coroutine on the manager's scope, not inside this
        // callback.
        manager.scope.launch {
            manager.handleDownloadFailure(task, exception)
        }
    }

}
