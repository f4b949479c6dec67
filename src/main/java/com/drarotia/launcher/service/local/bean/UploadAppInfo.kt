package com.drarotia.launcher.service.local.bean

import androidx.annotation.Keep

/**
 * 用于上传的应用信息
 *
 * @property package_name    应用包名
 * @property name            应用名
 */
@Keep
data class UploadAppInfo(
    val package_name: String = "",
    val name: String = "",
)
