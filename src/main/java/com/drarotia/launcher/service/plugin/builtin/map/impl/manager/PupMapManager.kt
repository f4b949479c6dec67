/*
 * Caches a map app package saved under "plugin_pup_map_source" in the same lazy, preference-backed
 * way as PipMapManager, but has no setter. Here the choice is only read or cleared.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.manager

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import app.util.PackageUtils

class PupMapManager private constructor() {

    companion object {
        val instance by lazy {
            PupMapManager()
        }
    }

    private val sourcePackage: MutableLiveData<String> = MutableLiveData()
    val sourceObservable: MutableLiveData<String> = sourcePackage

    /**
     * 获取当前地图应用包名
     */
    fun getSourcePackage(): String? {
        if (sourcePackage.value.isNullOrEmpty()) {
            val pkg = SPUtils.getInstance().getString("plugin_pup_map_source", "")
            sourcePackage.value = pkg
        }

        val pkg = sourcePackage.value!!
        // When the stored app is no longer installed, both the preference and the LiveData are
        // cleared directly, and the method returns an empty string.
        if (!PackageUtils.isPackageInstalled(pkg)) {
            SPUtils.getInstance().put("plugin_pup_map_source", "")
            sourcePackage.value = ""
        }

        return sourcePackage.value
    }

}
