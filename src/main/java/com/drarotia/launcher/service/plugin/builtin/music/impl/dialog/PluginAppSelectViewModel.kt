/*
 * Builds the app lists a plugin selection dialog shows by matching plugin server responses against
 * the apps installed on the device. request fetches the plugin list for a type and publishes the
 * ordering from buildPluginAppList into appList. getLocalMapApps fetches the required package
 * names and publishes the matching installed apps into mapAppList. handleMapMixSourceData merges
 * both kinds of result. Installed apps are read from the current allAppsData value of
 * LocalAppService, so results depend on that value having been loaded.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import kotlinx.coroutines.launch
import api.PluginApi
import app.network.NetworkClients
import app.theme3.getResultValue
import app.util.PackageUtils
import com.blankj.utilcode.util.AppUtils
import com.google.protobuf.ProtocolStringList
import com.sf.base.PluginCenter
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PluginAppSelectViewModel: ViewModel() {

    private val mutableAppList = MutableLiveData<List<LocalAppInfo>>()
    /**
     * Same object as mutableAppList; it holds null when the plugin list response is null.
     */
    val appList: MutableLiveData<List<LocalAppInfo>> = mutableAppList

    private val mutableMapAppList = MutableLiveData<List<LocalAppInfo>>()
    /**
     * Same object as mutableMapAppList; it holds null when the package list response is null.
     */
    val mapAppList: MutableLiveData<List<LocalAppInfo>> = mutableMapAppList

    /**
     * Matches by substring, not equality, so a required name "com.example.map" also picks
     * "com.example.map.lite". Returns an empty list if allAppsData has no value yet, and keeps the
     * order of allAppsData.
     */
    private fun findLocalAppsByPackages(packageNames: ProtocolStringList): ArrayList<LocalAppInfo> {
        val localApps = ArrayList<LocalAppInfo>()
        LocalAppService.getInstance().allAppsData.value?.forEach { requiredApp ->
            packageNames.forEach {
                if (requiredApp.pkg.contains(it)) {
                    // An app matched by several package names is added only once.
                    if (!localApps.contains(requiredApp)) {
                        localApps.add(requiredApp)
                    }
                }
            }
        }
        return localApps
    }

    /**
     * Returns null only when pluginList is null. Otherwise the order is: entries installed under
     * the same app name, then the Bluetooth music entry, then the rest. For type music with [A
     * online and installed with matching name, B online and not installed, Bluetooth installed],
     * the result is [A, Bluetooth, B].
     */
    private fun buildPluginAppList(type: String, pluginList: List<PluginCenter.PluginItem>?): java.util.ArrayList<LocalAppInfo>? {
        pluginList?.let { items ->
            val rsList = ArrayList<LocalAppInfo>()
            var bluetoothPlugItem: LocalAppInfo? = null
            val list = ArrayList<LocalAppInfo>().apply {
                items.forEach {
                    // The Bluetooth entry is held aside, and only if it is installed. For any
                    // other type it takes the normal path below.
                    if (type == "music" && it.packageName == "com.android.bluetooth") {
                        // 蓝牙音乐放在本地应用之后
                        if (PackageUtils.isPackageInstalled(it.packageName)) {
                            bluetoothPlugItem = LocalAppInfo(
                                pkg = it.packageName,
                                name = it.name,
                                icon = null,
                                iconUrl = it.icon,//默认icon
                                downloadUrl = it.downloadUrl//完整的下载地址
                            )
                        }
                    } else {
                        var localApp: LocalAppInfo? = null
                        // Entries with a download URL are kept whether or not they are installed,
                        // with no local icon.
                        if (it.downloadUrl.isNotEmpty()) {//先区分在线插件还是本地插件
                            localApp = LocalAppInfo(
                                pkg = it.packageName,
                                name = it.name,
                                icon = null,
                                iconUrl = it.icon,//默认icon
                                downloadUrl = it.downloadUrl//完整的下载地址
                            )
                        } else {
                            // Entries without a download URL are kept only when installed and the
                            // installed app's name equals the plugin name. All others are dropped.
                            if (PackageUtils.isPackageInstalled(it.packageName) && it.name == AppUtils.getAppName(it.packageName)) {
                                localApp = LocalAppInfo(
                                    pkg = it.packageName,
                                    name = it.name,
                                    icon = AppUtils.getAppIcon(it.packageName),
                                    iconUrl = it.icon,//默认icon
                                    downloadUrl = it.downloadUrl//完整的下载地址
                                )
                            }
                        }
                        localApp?.let { add(it) }
                    }
                }
            }
            //本地有的
            val localAppLists = ArrayList<LocalAppInfo>().apply {
                list.forEach {
                    // Installation is checked again here, so an online entry already installed
                    // under the same name moves to the front group.
                    if (PackageUtils.isPackageInstalled(it.pkg) && it.name == AppUtils.getAppName(it.pkg)) {
                        add(it)
                    }
                }
            }
            //本地没有的
            val onlineAppList = ArrayList<LocalAppInfo>().apply {
                list.forEach {
                    // This condition is the negation of the one above, so each entry of list lands
                    // in exactly one of the two groups.
                    if ((PackageUtils.isPackageInstalled(it.pkg) && it.name != AppUtils.getAppName(it.pkg)) ||
                        !PackageUtils.isPackageInstalled(it.pkg)) {
                        add(it)
                    }
                }
            }
            rsList.addAll(localAppLists)
            bluetoothPlugItem?.let { rsList.add(it) }
            rsList.addAll(onlineAppList)
            return rsList
        }
        return null
    }

    private suspend fun getLocalMapApps() {
        // The result value is cast to the package list type. A null result leaves localApps null,
        // and null is published rather than an empty list.
        val pluginService = NetworkClients.RetrofitFactory.createPlainService(PluginApi::class.java)
        val requiredPackages = pluginService.getPluginPackages().getResultValue() as PluginCenter.PluginPackageList?
        var localApps: java.util.ArrayList<LocalAppInfo>? = null
        requiredPackages?.let { pluginPackages ->
            val packageNames = pluginPackages.packageNamesList
            if (packageNames != null) {
                localApps = findLocalAppsByPackages(packageNames)
            }
        }
        // The public caller runs this on Dispatchers.IO, and LiveData.value must be set on the
        // main thread.
        withContext(Dispatchers.Main) {
            mutableMapAppList.value = localApps
        }
    }

    /**
     * Loads the installed map apps the server lists into [mapAppList]. The request runs off the
     * main thread; the result is published on it.
     */
    fun getLocalMapApps(context: Context?) {
        viewModelScope.launch(Dispatchers.IO) {
            getLocalMapApps()
        }
    }

    private suspend fun handleMapMixSourceData(type: String) {
        val service = NetworkClients.RetrofitFactory.createPlainService(PluginApi::class.java)
        val requiredPluginPackages = service.getPluginPackages().getResultValue() as PluginCenter.PluginPackageList?
        var localRequiredApps: java.util.ArrayList<LocalAppInfo>? = null
        requiredPluginPackages?.let { pluginPackages ->
            val packageNames = pluginPackages.packageNamesList
            packageNames?.let {
                localRequiredApps = findLocalAppsByPackages(it)
            }
        }
        // This is a second request, made after the first. A null plugin list still yields the
        // required apps on their own.
        val pluginList = NetworkClients.RetrofitFactory.createPlainService(PluginApi::class.java)
            .getPluginList(type).getResultValue() as PluginCenter.PluginList?
        val pluginAppList: ArrayList<LocalAppInfo>? = buildPluginAppList(type, pluginList?.pluginsList)
        val finalList: ArrayList<LocalAppInfo> = ArrayList()
        pluginAppList?.let {
            finalList.addAll(it)
        }
        localRequiredApps?.forEach { required ->
            val find = pluginAppList?.find { plugin -> plugin.pkg == required.pkg && plugin.name == required.name }
            if (find == null) {
                // Inserting at index 0 puts the required apps ahead of the plugin entries, in
                // reverse order. For example, required [X, Y] missing from plugins [A] gives [Y,
                // X, A]. A required app counts as present only when both pkg and name match a
                // plugin entry.
                finalList.add(0, required)
            }
        }
        withContext(Dispatchers.Main) {
            mutableAppList.value = finalList
        }
    }

    /**
     * Loads the selectable apps for [type] into [appList]. Runs on the main thread (the value is
     * set directly) and is cancelled with the ViewModel.
     */
    fun request(type: String) = viewModelScope.launch {
        val pluginService = NetworkClients.RetrofitFactory.createPlainService(PluginApi::class.java)
        // A null plugin list makes buildPluginAppList return null, so appList is set to null.
        val pluginList = pluginService.getPluginList(type).getResultValue() as PluginCenter.PluginList?
        val pluginAppList: ArrayList<LocalAppInfo>? = buildPluginAppList(type, pluginList?.pluginsList)
        mutableAppList.value = pluginAppList
    }
}
