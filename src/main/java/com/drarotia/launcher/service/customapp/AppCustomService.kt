/*
 * Keeps a persisted list of custom apps and publishes it to observers through LiveData. After
 * init(), every non-empty emission of the local app list seeds the table: up to three entries from
 * app history when the table is empty, then seven fixed package names with insertTime 1 to 7. Both
 * seeding steps run at most once each, guarded by SPUtils flags. addCustomApp, the delete methods
 * and notifyRefreshUI each change or read the DAO inside a coroutine from CommonScope.scope(),
 * then call refreshCustomLocalApp. That method re-reads the whole table, sorts it and sets
 * customAppsData on the main dispatcher.
 */
package com.drarotia.launcher.service.customapp

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.history.app.bean.AppHistoryBean
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcherv4.R
import dao.AppCustomDao
import app.database.buildDatabase
import strings.sameString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sort.AppHistoryUpdateTimeComparator
import app.sort.AscendingCustomAppComparator
import app.sort.CustomAppInsertComparator
import app.sort.CustomAppInsertTimeComparator

/**
 * Single shared instance; all state lives in the lazy DAO, the LiveData and defaultPkgNames.
 */
class AppCustomService {
    companion object {
        /**
         * Renames the generated getter so it cannot clash on the JVM with the explicit
         * getInstance() below.
         */
        @get:JvmName("instanceLazy")
        private val instance: AppCustomService by lazy { AppCustomService() }
        fun getInstance(): AppCustomService = instance
    }

    /**
     * The database is built on first DAO access, not when the service is created.
     */
    private val customAppDao by lazy {
        App.instance.buildDatabase().appCustomDao
    }

    fun getDao(): AppCustomDao? {
        return customAppDao
    }

    /**
     * Starts as null, so observers can tell that nothing has loaded yet from an empty table;
     * refreshCustomLocalApp also publishes null if the DAO query yields null.
     */
    private val customAppsData = MutableLiveData<List<AppCustomBean>?>(null)
    val customAppsLiveData: LiveData<List<AppCustomBean>?> = customAppsData

    /**
     * Rebuilt from the current theme on each addCustomApp call; it holds no state between calls.
     */
    private val defaultPkgNames = mutableListOf<String>()

    /**
     * Each call registers another observeForever observer, and none is ever removed, so the
     * seeding and refresh below run once per registration on every emission.
     */
    fun init() {
        LocalAppService.getInstance().allAppsData.observeForever {
            // Null or empty app lists are ignored, so nothing is seeded or published until some
            // local apps are known.
            if (null != it && it.isNotEmpty()) {
                CommonScope.scope().launch {
                    // This sorted result is only checked for emptiness.
                    val customAppBeans = getDao()?.getAll()?.sortedWith(CustomAppInsertComparator<AppCustomBean>())
                    // A null result (no DAO or no rows object) skips history seeding; only a truly
                    // empty table triggers it.
                    if (null != customAppBeans && customAppBeans.isEmpty()) {
                        // The flag is cleared before the work, so the history import is tried at
                        // most once, even when history is empty or an insert throws.
                        if (SPUtils.getInstance().getBoolean("key_need_sync_least_app_data", true)) {
                            SPUtils.getInstance().put("key_need_sync_least_app_data", false)
                            // History is sorted with AppHistoryUpdateTimeComparator and at most
                            // its first three entries are copied. With five history rows, only the
                            // first three after sorting are inserted. Each copy gets the current
                            // time as its insertTime.
                            AppHistoryService.getInstance().dao?.getAll()
                                ?.sortedWith(AppHistoryUpdateTimeComparator<AppHistoryBean>())
                                ?.let { appHistoryBeans ->
                                    if (appHistoryBeans.isNotEmpty()) {
                                        (if (appHistoryBeans.size > 3) {
                                            appHistoryBeans.take(3)
                                        } else {
                                            appHistoryBeans
                                        }).forEach {
                                            getDao()?.insert(
                                                AppCustomBean(it.pkgName, System.currentTimeMillis())
                                            )
                                        }
                                    }
                                }
                        }
                    }
                    // 需要加默认的应用
                    if (SPUtils.getInstance().getBoolean("key_need_add_default_app_data", true)) {
                        // One-time step, like the history import; later emissions skip straight to
                        // the refresh.
                        SPUtils.getInstance().put("key_need_add_default_app_data", false)
                        // The table is re-read here, so entries just copied from history are
                        // included in the search below.
                        getDao()?.getAll()
                            ?.sortedWith(AscendingCustomAppComparator<AppCustomBean>())
                            ?.let { list ->
                                list.firstOrNull {
                                    // An existing row for this name is reused rather than
                                    // duplicated, and only its insertTime is overwritten.
                                    it.pkgName.sameString("local_app_sf_setting")
                                }.let {
                                    if (null == it) {
                                        getDao()?.insert(
                                            AppCustomBean(
                                                "local_app_sf_setting",
                                                1
                                            )
                                        )
                                    } else {
                                        // Example: a row copied from history with a millisecond
                                        // timestamp is moved to rank 1. That value is far below
                                        // any currentTimeMillis, so it sorts ahead of user-added
                                        // apps when ordered by ascending insertTime.
                                        it.insertTime = 1
                                        getDao()?.update(it)
                                    }
                                }

                                // Same insert-or-update pattern as above, giving this name
                                // insertTime 2. The names that follow get 3 to 7, so the seven
                                // fixed entries keep a fixed relative order.
                                list.firstOrNull {
                                    it.pkgName.sameString("local_app_sf_wallpaper")
                                }.let {
                                    if (null == it) {
                                        getDao()?.insert(
                                            AppCustomBean(
                                                "local_app_sf_wallpaper",
                                                2
                                            )
                                        )
                                    } else {
                                        it.insertTime = 2
                                        getDao()?.update(it)
                                    }
                                }
                                list.firstOrNull {
                                    it.pkgName.sameString("local_app_light_appstore")
                                }.let {
                                    if (null == it) {
                                        getDao()?.insert(
                                            AppCustomBean(
                                                "local_app_light_appstore",
                                                3
                                            )
                                        )
                                    } else {
                                        it.insertTime = 3
                                        getDao()?.update(it)
                                    }
                                }
                                list.firstOrNull {
                                    it.pkgName.sameString("local_app_appstore")
                                }.let {
                                    if (null == it) {
                                        getDao()?.insert(
                                            AppCustomBean(
                                                "local_app_appstore",
                                                4
                                            )
                                        )
                                    } else {
                                        it.insertTime = 4
                                        getDao()?.update(it)
                                    }
                                }

                                list.firstOrNull {
                                    it.pkgName.sameString("local_app_car_service")
                                }.let {
                                    if (null == it) {
                                        getDao()?.insert(
                                            AppCustomBean(
                                                "local_app_car_service",
                                                5
                                            )
                                        )
                                    } else {
                                        it.insertTime = 5
                                        getDao()?.update(it)
                                    }
                                }

                                list.firstOrNull {
                                    it.pkgName.sameString("local_app_sf_back_home_launcher")
                                }.let {
                                    if (null == it) {
                                        getDao()?.insert(
                                            AppCustomBean(
                                                "local_app_sf_back_home_launcher",
                                                6
                                            )
                                        )
                                    } else {
                                        it.insertTime = 6
                                        getDao()?.update(it)
                                    }
                                }

                                // The seventh and last fixed entry. None of these lookups see rows
                                // inserted earlier in this block, because list was read before it.
                                list.firstOrNull {
                                    it.pkgName.sameString("local_app_app_local")
                                }.let {
                                    if (null == it) {
                                        getDao()?.insert(
                                            AppCustomBean(
                                                "local_app_app_local",
                                                7
                                            )
                                        )
                                    } else {
                                        it.insertTime = 7
                                        getDao()?.update(it)
                                    }
                                }
                            }
                    }
                    // Runs on every non-empty app-list emission, even after both flags are
                    // cleared, so observers always get a fresh copy.
                    refreshCustomLocalApp()
                }
            }
        }
    }

    /**
     * Adds a package unless it is a theme default or is already present; each rejection shows a
     * toast instead.
     */
    fun addCustomApp(pkgName: String) {
        CommonScope.scope().launch {
            // If the DAO or its query yields null, nothing happens and no toast is shown.
            getDao()?.getAll()?.let { list ->
                val appBeans = list.sortedBy { it.insertTime }
                defaultPkgNames.clear()
                // Only theme_0 and theme_1 define defaults; for any other theme name the list
                // stays empty and no package is rejected as a default.
                when (HomeThemeService.instance.getThemeName()) {
                    "theme_0" -> {
                        defaultPkgNames.add("local_app_sf_wallpaper")
                    }

                    "theme_1" -> {
                        defaultPkgNames.add("local_app_sf_wallpaper")
                        defaultPkgNames.add("local_app_light_appstore")
                    }
                }

                // Example: under theme_1, adding local_app_light_appstore shows the no-need-to-add
                // toast and inserts nothing.
                if (defaultPkgNames.contains(pkgName)) {
                    // Toasts must be shown on the main thread, hence the switch from the scope's
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            App.instance,
                            R.string.tip_app_custom_no_need_add,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return@launch
                }
                // An empty table cannot hold a duplicate, so the insert goes ahead without the
                // check.
                if (appBeans.isEmpty()) {
                    getDao()?.insert(AppCustomBean(pkgName, System.currentTimeMillis()))
                    refreshCustomLocalApp()
                } else {
                    // The duplicate check uses plain string equality through contains, not the
                    // sameString match used in init().
                    val appPkgArray = mutableListOf<String>()
                    appBeans.forEach {
                        appPkgArray.add(it.pkgName)
                    }
                    if (appPkgArray.contains(pkgName)) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                App.instance,
                                R.string.tip_app_custom_dont_repeat_add,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return@launch
                    }
                    // The current time as insertTime makes this entry newer than every seeded
                    // entry, whose values are 1 to 7 or earlier timestamps.
                    getDao()?.insert(AppCustomBean(pkgName, System.currentTimeMillis()))
                    refreshCustomLocalApp()
                }
            }
        }
    }

    /**
     * Deletes the given bean through the DAO, then republishes the table.
     */
    fun deleteCustomApp(appBean: AppCustomBean) {
        CommonScope.scope().launch {
            getDao()?.delete(appBean)
            refreshCustomLocalApp()
        }
    }

    fun deleteCustomAppByPkgName(pkgName: String) {
        CommonScope.scope().launch {
            // Only the first row whose pkgName equals the argument is deleted. If none matches,
            // nothing is deleted and no refresh is sent.
            getDao()?.getAll()?.find { it.pkgName == pkgName }?.let {
                getDao()?.delete(it)
                refreshCustomLocalApp()
            }
        }
    }

    /** Removes the custom app whose id is its package name. */
    fun removeCustomApp(customAppId: String) = deleteCustomAppByPkgName(customAppId)

    /**
     * Republishes the current table without changing it.
     */
    fun notifyRefreshUI() {
        CommonScope.scope().launch {
            refreshCustomLocalApp()
        }
    }

    /**
     * The read and sort run in the caller's coroutine context; only the LiveData assignment moves
     * to Main, because MutableLiveData.value must be set on the main thread.
     */
    private suspend fun refreshCustomLocalApp() {
        // Each refresh re-reads the full table instead of patching the previous list, so the
        // published list always matches the stored rows.
        val list = getDao()?.getAll()?.sortedWith(CustomAppInsertTimeComparator<AppCustomBean>())
        withContext(Dispatchers.Main) {
            customAppsData.value = list
        }
    }
}
