/*
 * Exception carrying a DownloadError, with the error's name as its message.
 */
package com.calvatix.launcher.downloader.exception

class DownloadException(val error: DownloadError, override val cause: Throwable? = null) :
    Exception(error.name)
