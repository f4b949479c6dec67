package com.drarotia.launcher.service.account.bean

import androidx.annotation.Keep

/**
 * What /device/register is told about the head unit, in the order DraroTiaDevice.buildDeviceInfo
 * fills it; sent as JSON under these names.
 */
@Keep
data class DeviceInfo(
    val androidID: String?,
    val signature: String?,
    val versionCode: String?,
    val appVersionName: String?,
    val macAddress: String?,
    val brand: String?,
    val device: String?,
    val fingerPrint: String?,
    val hardware: String?,
    val model: String?,
    val os: String?,
    val product: String?,
    val screenResolution: String?,
    val systemVersonAPILevel: String?,
    val systemVersonSerialNo: String?,
    val systemVerson: String?,
    val daid: String?,
    val dw: String?,
    val dpi: String?,
)
