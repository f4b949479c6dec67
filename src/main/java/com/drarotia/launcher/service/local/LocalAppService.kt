/*
 * Keeps the launcher's app list in LiveData. The list holds the launchable installed apps plus
 * fixed built-in entries, and a second list holds only the non-system entries. init stores the
 * application context, starts refresh, and derives userApps from every allApps update. It also
 * launches a background pass that builds a reduced package list and compares it with a JSON
 * snapshot in SharedPreferences. refresh rebuilds allApps off the main thread and publishes it on
 * Dispatchers.Main. appContext must be set by init first, because refresh and buildSpecialAppInfo
 * both depend on it.
 */
package com.drarotia.launcher.service.local

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.local.bean.UploadAppInfo
import com.drarotia.launcherv4.R
import app.util.ui.PackageVersion
import local.app.sort.LastUpdateTimeComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 第三方 APP 相关服务
 */
class LocalAppService {

    /**
     * Starts as an empty list until the first refresh publishes, so readers see empty, not null,
     * before then.
     */
    val allApps = MutableLiveData<List<LocalAppInfo>>(ArrayList())
    /**
     * Written only by the allApps observer registered in init.
     */
    private val userApps = MutableLiveData<List<LocalAppInfo>>(ArrayList())

    companion object {
        // The delegated property gets a JVM getter named getInstance, which would clash with the
        // explicit getInstance() below; renaming the getter avoids that.
        @get:JvmName("instanceLazy")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocalAppService() }
        fun getInstance(): LocalAppService = instance
    }

    val allAppsData: LiveData<List<LocalAppInfo>> = allApps
    val userAppsData: LiveData<List<LocalAppInfo>> = userApps

    /**
     * Null until init; the refresh and upload coroutines return early while it is null.
     */
    var appContext: Context? = null
    /**
     * Holds the latest refresh so that a new refresh can cancel one still running.
     */
    private var refreshJob: Job? = null

    /**
     * SharedPreferences key under which the last uploaded list is stored as JSON.
     */
    private var lastCacheKey = "key_last_cache_app"

    fun init(context: Context) {
        appContext = context.applicationContext

        // refresh runs asynchronously, so the observer below is registered before the result
        // arrives; observeForever also delivers any value already set.
        refresh()

        // 监听 App 列表变更，更新用户 App 列表
        allApps.observeForever {
            // Built-in entries are created with isSystem = true, so they never reach userApps.
            userApps.value = it?.filterNot { app -> app.isSystem }
        }

        // 收集信息上传后台
        CommonScope.scope().launch {
            var userApplications: MutableList<UploadAppInfo>? = null
            val context = appContext ?: return@launch

            val pm = context.packageManager
            // Flag 0 asks only for basic PackageInfo; a null PackageManager or package list leaves
            // userApplications null and the coroutine stops at the next check.
            pm?.getInstalledPackages(0)?.let { packages ->
                userApplications = ArrayList<UploadAppInfo>().apply {
                    packages.filterNotNull().forEach { info ->
                        createUploadAppInfo(pm, info)?.let { appInfo -> add(appInfo) }
                    }
                }
            }

            val applications = userApplications ?: return@launch
            val currentApplications = applications.toMutableList()
            // An empty string means no snapshot has been saved yet, so the whole current list is
            // treated as new.
            val lastAppJson = SPUtils.getInstance().getString(lastCacheKey, "")
            if (lastAppJson.isEmpty()) {
                // 上传
                uploadApps(currentApplications) {
                    // The snapshot is written only from the onSuccess callback, so it is saved
                    // only after uploadApps reports success.
                    SPUtils.getInstance().put(lastCacheKey, GsonUtils.toJson(currentApplications))
                }
            } else {
                val lastApplications = Gson()
                    .fromJson<List<UploadAppInfo>>(lastAppJson, AppListTypeToken().type)
                // appList ends as the current apps that are absent from the snapshot, matched by
                // UploadAppInfo equality. For example, current [A,B,C] and snapshot [A,B] leave
                // [C] and trigger an upload. Current [A,B] and snapshot [A,B,C] leave [] and
                // trigger nothing.
                val appList = ArrayList<UploadAppInfo>()
                appList.addAll(currentApplications)
                lastApplications.forEach { info ->
                    if (appList.contains(info)) {
                        // 已存在
                        appList.remove(info)
                    }
                }

                // Any new entry triggers an upload of the full current list, not just the
                // difference.
                if (appList.isNotEmpty()) {
                    // 有变化，上传
                    uploadApps(currentApplications) {
                        SPUtils.getInstance().put(lastCacheKey, GsonUtils.toJson(currentApplications))
                    }
                }
            }
        }
    }

    /**
     * 上传 App 列表；目前不执行上传，也不回调 onSuccess
     */
    private suspend fun uploadApps(apps: List<UploadAppInfo>, onSuccess: () -> Unit) {
    }

    /**
     * 刷新 App 列表
     */
    fun refresh() {
        // 取消之前的
        refreshJob?.cancel()

        // If appContext or the package list is null, allApps keeps its previous value.
        refreshJob = CommonScope.scope().launch {
            val context = appContext ?: return@launch
            val pm = context.packageManager
            val localApps = pm?.getInstalledPackages(0)?.let {
                val localAppList = ArrayList<LocalAppInfo>()
                it.filterNotNull().forEach { info ->
                    createLocalAppInfo(pm, info)?.let { localAppInfo -> localAppList.add(localAppInfo) }
                }
                // sortedWith returns a read-only List, so toMutableList is needed before
                // inserting. The seven built-in entries take indices 0–6 ahead of the sorted apps.
                // Each key used here has a branch in buildSpecialAppInfo, so the !! calls get
                // non-null values.
                localAppList.sortedWith(LastUpdateTimeComparator<LocalAppInfo>()).toMutableList().apply {
                    add(0, buildSpecialAppInfo("local_app_appstore")!!)
                    add(1, buildSpecialAppInfo("local_app_sf_wallpaper")!!)
                    add(2, buildSpecialAppInfo("local_app_light_appstore")!!)
                    add(3, buildSpecialAppInfo("local_app_car_service")!!)
                    add(4, buildSpecialAppInfo("local_app_sf_setting")!!)
                    add(5, buildSpecialAppInfo("local_app_sf_back_home_launcher")!!)
                    add(6, buildSpecialAppInfo("local_app_app_local")!!)
                }
            } ?: return@launch
            // LiveData.setValue must run on the main thread, hence the switch to Dispatchers.Main.
            withContext(Dispatchers.Main) { allApps.value = localApps }
        }
    }

    /**
     * 通过包名查找缓存数据中的 App
     */
    fun findByPkg(pkg: String): LocalAppInfo? {
        // Searches the last published list, including built-in entries whose pkg is their key
        // string. It returns the first match, or null before the first refresh.
        return allApps.value?.find {
            it.pkg == pkg
        }
    }

    /**
     * 创建第三方 App 的 Model
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun createLocalAppInfo(pm: PackageManager, packageInfo: PackageInfo?): LocalAppInfo? {
        // Skips null input, packages without applicationInfo, and this app's own package.
        packageInfo ?: return null
        val appInfo = packageInfo.applicationInfo ?: return null
        if (appContext?.packageName == packageInfo.packageName) return null
        // Infix `and` binds tighter than `!=`, so this reads as (flags and FLAG_SYSTEM) != 0.
        val isSystem = appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        if (isSystem) {
            // System packages are kept only if they resolve to a launchable activity. The check
            // first uses the package's own launch intent, then falls back to a MAIN/LAUNCHER
            // intent bound to the package. Non-system packages are kept without this check.
            var intent = pm.getLaunchIntentForPackage(packageInfo.packageName)
            if (intent == null) {
                intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.setPackage(packageInfo.packageName)
            }
            if (!IntentUtils.isIntentAvailable(intent)) return null
        }
        LogUtils.d("local app pkg name___${packageInfo.packageName}")
        // The label and icon are loaded from PackageManager immediately, so each entry carries its
        // own Drawable.
        return LocalAppInfo(
            pkg = packageInfo.packageName,
            name = appInfo.loadLabel(pm).toString(),
            icon = appInfo.loadIcon(pm),
            versionName = packageInfo.versionName,
            versionCode = PackageVersion.getVersionCode(packageInfo),
            isSystem = isSystem,
            lastUpdateTime = packageInfo.lastUpdateTime,
            firstInstallTime = packageInfo.firstInstallTime
        )
    }

    /**
     * 创建上传时使用的少量数据的 App
     */
    private fun createUploadAppInfo(pm: PackageManager, packageInfo: PackageInfo?): UploadAppInfo? {
        // Applies the same filter as createLocalAppInfo but records only the package name and
        // label. The uploaded list and the saved snapshot therefore cover the same packages the
        // launcher shows.
        packageInfo ?: return null
        val appInfo = packageInfo.applicationInfo ?: return null
        if (appContext?.packageName == packageInfo.packageName) return null
        val isSystem = appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        if (isSystem) {
            var intent = pm.getLaunchIntentForPackage(packageInfo.packageName)
            if (intent == null) {
                intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.setPackage(packageInfo.packageName)
            }
            if (!IntentUtils.isIntentAvailable(intent)) return null
        }
        return UploadAppInfo(
            package_name = packageInfo.packageName,
            name = appInfo.loadLabel(pm).toString(),
        )
    }

    /**
     * 返回 App 的特殊 Model
     */
    fun buildSpecialAppInfo(key: String): LocalAppInfo? =
        when (key) {
            "local_app_appstore" -> LocalAppInfo(
                key,
                appContext?.getString(R.string.appstore_title) ?: "",
                AppCompatResources.getDrawable(appContext!!, R.drawable.icon_appstore),
                isSystem = true,
                bgIconResId = R.drawable.icon_app_store_bg,
                uri = "drarotia://launcher/appstore",
                isInnerApp = true
            )
            "local_app_sf_wallpaper" -> LocalAppInfo(
                key,
                appContext?.getString(R.string.theme_center_title) ?: "",
                AppCompatResources.getDrawable(appContext!!, R.drawable.icon_sf_wallpaper),
                isSystem = true,
                bgIconResId = R.drawable.icon_theme_store_bg,
                uri = "drarotia://launcher/theme/store",
                isInnerApp = true
            )
            "local_app_app_local" -> LocalAppInfo(
                key,
                appContext?.getString(R.string.app_local_title) ?: "",
                ContextCompat.getDrawable(appContext!!, R.drawable.icon_local_app),
                isSystem = true,
                uri = "drarotia://launcher/app/local",
                isInnerApp = true
            )
            "local_app_light_appstore" -> LocalAppInfo(
                key,
                appContext?.getString(R.string.light_app_title) ?: "",
                AppCompatResources.getDrawable(appContext!!, R.drawable.icon_light_app),
                isSystem = true,
                bgIconResId = R.drawable.icon_light_app_bg,
                uri = "drarotia://launcher/light/appstore",
                isInnerApp = true
            )
            "local_app_car_service" -> LocalAppInfo(
                key,
                appContext?.getString(R.string.car_service_title) ?: "",
                AppCompatResources.getDrawable(appContext!!, R.drawable.icon_car_service),
                isSystem = true,
                bgIconResId = R.drawable.icon_car_service_bg,
                uri = "drarotia://launcher/car_service",
                isInnerApp = true
            )
            "local_app_sf_setting" -> LocalAppInfo(
                key,
                appContext?.getString(R.string.sf_setting_title) ?: "",
                AppCompatResources.getDrawable(appContext!!, R.drawable.icon_sf_setting),
                isSystem = true,
                bgIconResId = R.drawable.icon_setting_bg,
                uri = "drarotia://launcher/setting",
                isInnerApp = true
            )
            "local_app_sf_back_home_launcher" -> LocalAppInfo(
                key,
                appContext?.getString(R.string.sf_back_system_title) ?: "",
                AppCompatResources.getDrawable(appContext!!, R.drawable.icon_sf_back_system),
                isSystem = true,
                bgIconResId = R.drawable.icon_home_bg,
                isInnerApp = true
            )
            "com.buding.listener" -> LocalAppInfo(
                key,
                appContext?.getString(R.string.listen_app_title) ?: "",
                AppCompatResources.getDrawable(appContext!!, R.drawable.icon_listener_app),
                isSystem = true,
                uri = "",
                isInnerApp = true
            )
            "local_app_back_buding_ui" -> LocalAppInfo(
                key,
                appContext?.getString(R.string.app_name) ?: "",
                ContextCompat.getDrawable(appContext!!, R.drawable.ic_launcher),
                isSystem = true,
                uri = "",
                isInnerApp = true
            )
            else -> null
        }
}
