/*
 * Computes per-app data, cache and code sizes for the user apps listed by LocalAppService and sums
 * the positive cache sizes into totalCacheSize. calculateAppCacheSizes wraps each app in a
 * RubbishApp and picks a source by API level: StorageStatsManager on API 26 and above, or a
 * reflective PackageManager call answered through PkgSizeObserver on API 25. Both paths write the
 * sizes onto the RubbishApp and add to the same shared total, so on API 25 the total is complete
 * only once every callback has run.
 */
package com.drarotia.launcher.main.rubbish.utils

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.Process
import com.drarotia.launcher.App
import com.drarotia.launcher.main.rubbish.RubbishApp
import com.drarotia.launcher.service.local.LocalAppService

class CacheClearManager {
    /**
     * Running sum of positive cache bytes; it is reset only at the start of
     * calculateAppCacheSizes.
     */
    var totalCacheSize: Long = 0
    val packageManager: PackageManager = App.instance.packageManager

    fun calculateAppCacheSizes() {
        totalCacheSize = 0
        // If the app list has no value yet, locallist is null, the loop is skipped and the total
        // stays 0.
        val locallist = LocalAppService.getInstance().userAppsData.value?.map {
            RubbishApp(it.pkg)
        }
        locallist?.forEach {
            val pkgName = it.pkgName
            try {
                pkgName?.let { pkg ->
                    if (Build.VERSION.SDK_INT >= 26) {
                        val storageStatsManager = App.instance
                            .getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                        // Throws NameNotFoundException for a package that is no longer installed;
                        // the catch below logs it and the loop moves on to the next app.
                        val applicationInfo = packageManager.getApplicationInfo(pkg, 0)
                        val stats = storageStatsManager.queryStatsForUid(
                            applicationInfo.storageUuid,
                            applicationInfo.uid
                        )
                        it.appDataSize = stats.dataBytes
                        it.appCacheSize = stats.cacheBytes
                        it.appCodeSize = stats.appBytes
                        // Only positive sizes are summed, so an app reporting 0 leaves the total
                        // unchanged.
                        if (it.appCacheSize > 0) {
                            totalCacheSize += it.appCacheSize
                        }
                    } else if (Build.VERSION.SDK_INT > 24) {
                        // On API 25 the sizes come back through PkgSizeObserver's callback,
                        // which adds to totalCacheSize there, not in this loop.
                        val method = packageManager.javaClass.getDeclaredMethod(
                            "getPackageSizeInfoAsUser", String::class.java, Int::class.java,
                            IPackageStatsObserver::class.java
                        )
                        // user id derived from the uid (100000 uids per user)
                        method.invoke(packageManager, pkg, Process.myUid() / 100000, PkgSizeObserver(it))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the reported sizes into its RubbishApp and adds a positive cache size to the outer
     * totalCacheSize, like the API 26+ branch.
     */
    internal inner class PkgSizeObserver(rubbishApp: RubbishApp?) :
        IPackageStatsObserver.Stub() {
        /**
         * The RubbishApp this callback writes into; when it is null the callback does nothing.
         */
        var app: RubbishApp? = rubbishApp
        override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
            try {
                app?.let {
                    it.appCacheSize = pStats.cacheSize
                    it.appDataSize = pStats.dataSize
                    it.appCodeSize = pStats.codeSize
                    if (it.appCacheSize > 0) {
                        totalCacheSize += it.appCacheSize
                    }
                    if (it.appDataSize > 0) {
                    }
                    if (it.appCodeSize > 0) {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
