/*
 * Holds the selected map app's package name for the whole process, saved under "plugin_map_source"
 * and mirrored in LiveData for observers. getSourcePackage loads the saved value once, then
 * replaces it with a fixed default package whenever the chosen app is not installed.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.manager

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import app.util.PackageUtils

class MapManager private constructor() {

    companion object {
        val instance by lazy {
            MapManager()
        }
    }

    private val sourcePackage: MutableLiveData<String> = MutableLiveData()
    val sourceObservable: MutableLiveData<String> = sourcePackage

    /**
     * 获取当前地图应用包名
     */
    fun getSourcePackage(): String {
        if (sourcePackage.value.isNullOrEmpty()) {
            val pkg: String? = SPUtils.getInstance().getString("plugin_map_source", "com.autonavi.amapauto")
            sourcePackage.value = pkg
        }

        val pkg = sourcePackage.value!!
        if (!PackageUtils.isPackageInstalled(pkg)) {
            setSourcePackage("com.autonavi.amapauto")
        }

        return sourcePackage.value!!
    }

    /**
     * 设置当前地图APP包名
     */
    fun setSourcePackage(pkgName: String) {
        // The preference is written before the LiveData value is set, so observers see a value
        // that is already saved. Setting it must run on the main thread.
        SPUtils.getInstance().put("plugin_map_source", pkgName)
        sourcePackage.value = pkgName
    }
}
