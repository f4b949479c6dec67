/*
 * Reads a server upgrade answer and turns it into the update library's entity. parseJson
 * base64-decodes the text, parses the bytes as an AppUpgrade protobuf message and passes it to
 * UpgradeConverter, which copies each field across.
 */
package com.drarotia.launcher.service.update.impl

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.sf.base.Upgrade
import com.xuexiang.xupdate.entity.UpdateEntity
import app.geo.UpdateParser
import resource.AppContextHolder

/**
 * APP升级解析器
 *
 */
class AppUpgradeParser : UpdateParser() {

    @Throws(Exception::class)
    override fun parseJson(json: String): UpdateEntity {
        val data = Upgrade.AppUpgrade.parseFrom(EncodeUtils.base64Decode(json))
        return UpgradeConverter.toUpdateEntity(data)
    }

    object UpgradeConverter {
        @JvmStatic
        fun toUpdateEntity(upgrade: Upgrade.AppUpgrade) = UpdateEntity().apply {
            versionName = upgrade.versionName
            setVersionCode(upgrade.versionCode.toInt())
            downloadUrl = upgrade.downloadUrl
            updateContent = upgrade.updateContent
            isForce = upgrade.forceUpdate
            md5 = upgrade.md5
            size = upgrade.size
            val between = upgrade.versionCode
            // The server's version code is compared at full width, not narrowed like the copied
            // code. Update is flagged only when it is strictly greater, so an equal code gives
            // false.
            isHasUpdate = between > AppUtils.getAppVersionCode()
        }
    }

}
