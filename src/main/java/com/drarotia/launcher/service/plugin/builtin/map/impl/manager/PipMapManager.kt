/*
 * Tracks a second map app package, saved under "plugin_pip_map_source" with an empty default, and
 * loaded, checked and replaced the same way as in MapManager. An empty string means no selection,
 * so callers must handle it.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.manager

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import app.util.PackageUtils

class PipMapManager private constructor() {

    companion object {
        val instance by lazy {
            PipMapManager()
        }
    }

    private val sourcePackage: MutableLiveData<String> = MutableLiveData()
    val sourceObservable: MutableLiveData<String> = sourcePackage

    /**
     * 获取当前地图应用包名
     */
    fun getSourcePackage(): String? {
        if (sourcePackage.value.isNullOrEmpty()) {
            val pkg: String? = SPUtils.getInstance().getString("plugin_pip_map_source", "")
            sourcePackage.value = pkg
        }

        val pkg = sourcePackage.value!!
        if (!PackageUtils.isPackageInstalled(pkg)) {
            // An uninstalled choice is cleared to an empty string, saved and published. For
            // example, after the app is removed, this call returns "".
            setSourcePackage("")
        }

        return sourcePackage.value
    }

    /**
     * 设置当前地图APP包名
     */
    fun setSourcePackage(pkgName: String) {
        SPUtils.getInstance().put("plugin_pip_map_source", pkgName)
        sourcePackage.value = pkgName
    }
}
