package com.calvatix.launcher.downloader.exception

/**
 * Why a download failed; DownloadException uses the name as its message.
 */
enum class DownloadError {
    GET_META_DATA_FAILED,
    GET_FILE_DATA_FAILED,
    STORAGE_NOT_ENOUGH
}
